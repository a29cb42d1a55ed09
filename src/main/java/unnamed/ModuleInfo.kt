package unnamed

/** A module page of the main screen, named by its address. */
class ModuleInfo(var url: String? = null)
