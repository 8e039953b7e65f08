package app.files.download

/** This document name as a file name for the Downloads folder: characters a file name can't hold become "_". */
fun String.toFileName(): String = replace(Regex("[\\\\/:*?\"<>|\\n\\r\\t]"), "_").trim().ifEmpty { "document" }
