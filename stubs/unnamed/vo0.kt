package unnamed

// Stand-in for kotlin.jvm.internal.Ref.ObjectRef: a captured mutable variable.
class vo0 : java.io.Serializable {
    @JvmField
    var d: Any? = null
}
