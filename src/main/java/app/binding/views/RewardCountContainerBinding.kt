package app.binding.views

/** The student overview's views (the point count among them) under the name the behaviour count helpers use. */
typealias RewardCountContainerBinding = RecordAudioBinding
