// Stands in for the supplier interface (play-services-measurement, under its R8 name Zg.H_2) through which
// a phenotype flag's value is read: a() returns the value. Only app.helpers.UiHelpers implements it.
package Zg

interface H_2 {
    fun a(): Any
}
