package records

/** A record belonging to a group (app.flow.FlowCollectorBridge, case 11 keeps those of one group). */
interface Record {
    val groupKey: String
}
