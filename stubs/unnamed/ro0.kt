package unnamed

// Stand-in for kotlin.jvm.internal.Ref.BooleanRef: a captured mutable flag.
class ro0 : java.io.Serializable {
    @JvmField
    var d: Boolean = false
}
