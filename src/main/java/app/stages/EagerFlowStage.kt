package app.stages

/**
 * Marks an app.flow3.FlowStage that loads from the server at once, without reading its prefix (cached) flow first
 * (FlowStage.isLazy() is false for it).
 */
interface EagerFlowStage
