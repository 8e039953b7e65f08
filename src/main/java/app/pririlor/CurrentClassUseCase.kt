package app.pririlor

import app.classes.ClassesViewModel

/** The current class use case: the classes repository whose currentClass the change-class screen follows. */
class CurrentClassUseCase(val repository: ClassesViewModel)
