package app.forms

/** The form elements' base under the name the section, phone, scale and multiple selection elements extend. */
typealias Element = Element2
