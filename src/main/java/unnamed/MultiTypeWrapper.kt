/*
 * Holds one payload whose meaning depends on a kind byte, and each operation casts that payload to
 * the type it needs before forwarding to it. A call therefore works only on a wrapper whose
 * constructor stored the matching type. Each secondary constructor picks kind and payload
 * together: the kind-only constructor allocates an empty container, and the others wrap settings,
 * a view, a tag source or spring parameters. Animation methods delegate to a stored spec, and
 * canvas methods to a CanvasState's canvas. Map methods keep either one value or a set per key,
 * request and waitForTask call a remote JSON API using settings, and the ProfileInstaller
 * callbacks log each result and pass the code on.
 */
package unnamed

import android.os.Build
import android.os.Parcel
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.profileinstaller.ProfileInstallReceiver
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.Serializable
import java.io.StringWriter
import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.concurrent.CopyOnWriteArrayList
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONException
import org.json.JSONObject

/**
 * payload is a var because the kind-only constructor overwrites it after the primary constructor
 * has stored null; kind never changes. Calling a method whose cast does not match the payload
 * fails with ClassCastException.
 */
class MultiTypeWrapper(@JvmField var payload: Any?, val kind: Byte) : Animations, Flow<Any?>, DiagnosticsCallback, VectorizedAnimationSpec {

    /**
     * The primary constructor stores null first, then the when block assigns a container, so no
     * kind code leaves payload null here.
     */
    constructor(b: Byte) : this(null, b) {
        when (b) {
            7.toByte() -> this.payload = SparseArray<Any>(10)
            11.toByte() -> this.payload = CopyOnWriteArrayList<Any>()
            // API 28 and above get PlatformLevel(28); older releases get PlatformLevel(29).
            13.toByte() -> this.payload = if (Build.VERSION.SDK_INT >= 28) PlatformLevel(28) else PlatformLevel(29)
            14.toByte() -> this.payload = IntSparseArray(10)
            20.toByte() -> this.payload = MutableScatterMap()
            else -> {
                // Any code not listed above, including 0 and 3, ends here with a DepthSortedSet payload.
                LazyMaps.lazyMap(LazyThreadSafetyMode.NONE)
                this.payload = DepthSortedSet(DepthComparator(6))
            }
        }
    }

    /**
     * Stores null with the given kind and allocates nothing. The Boolean exists only to select
     * this overload, so payload must be set before any method casts it.
     */
    constructor(b: Byte, @Suppress("UNUSED_PARAMETER") z: Boolean) : this(null, b)

    /**
     * The settings payload is what request reads its host, credentials and trust manager from.
     */
    constructor(settings: SettingsStore) : this(settings, 17)

    /**
     * Kind 23 pairs source with DefaultTag.INSTANCE inside a TaggedSource.
     */
    constructor(source: TagSource) : this(TaggedSource(DefaultTag.INSTANCE, source), 23)

    /**
     * From API 30 the payload is a SoftwareKeyboardController whose view is set. Before that it is a nested
     * kind-21 wrapper holding the view.
     */
    constructor(view: View) : this(
        if (Build.VERSION.SDK_INT >= 30) SoftwareKeyboardController(view, 21).also { it.view = view }
        else MultiTypeWrapper(view, 21),
        22
    )

    /**
     * With a visibility threshold the spec uses SpringAnimations; without one it uses a nested
     * kind-26 wrapper, whose FloatSpringSpec has a fixed 0.01 threshold.
     */
    constructor(dampingRatio: Float, stiffness: Float, visibilityThreshold: AnimationVector?) : this(VectorizedFloatAnimationSpec(
        if (visibilityThreshold != null) SpringAnimations(dampingRatio, stiffness, visibilityThreshold) else MultiTypeWrapper(dampingRatio, stiffness)), 28)

    /**
     * get() returns this FloatSpringSpec through its kind-26 branch.
     */
    constructor(dampingRatio: Float, stiffness: Float) : this(FloatSpringSpec(dampingRatio, stiffness, 0.01F), 26)

    /**
     * Returns false for every kind.
     */
    override fun isInfinite(): Boolean = false

    /**
     * The index is ignored. Only kind 26 is special-cased; every other kind must already hold an
     * FloatAnimationSpec.
     */
    override fun get(i: Int): FloatAnimationSpec {
        return when (kind) {
            26.toByte() -> payload as FloatSpringSpec
            else -> payload as FloatAnimationSpec
        }
    }

    // Runs the stored block against a collector bound to the caller's context.
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // releaseIntercepted sits in finally, so it runs even when the stored block throws.
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            (payload as suspend FlowCollector<Any?>.() -> Unit).invoke(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }

    /**
     * Needs a CanvasState payload; the translation is applied to its current canvas.
     */
    fun translate(dx: Float, dy: Float) {
        (payload as CanvasState).getCanvas().translate(dx, dy)
    }

    // Rotates around the pivot packed into pivot.
    fun rotate(degrees: Float, pivot: Long) {
        // Translating to the pivot, rotating, then translating back turns the drawing about the
        // pivot instead of the origin. For example, a pivot of (10, 20) gives translate(10, 20),
        // rotate, translate(-10, -20).
        val canvas = (payload as CanvasState).getCanvas()
        canvas.translate(Offset.getX(pivot), Offset.getY(pivot))
        canvas.rotate(degrees)
        canvas.translate(-Offset.getX(pivot), -Offset.getY(pivot))
    }

    // Scales around the pivot packed into pivot.
    fun scale(sx: Float, sy: Float, pivot: Long) {
        val canvas = (payload as CanvasState).getCanvas()
        // This uses the same translate, scale, translate-back order as rotate, so the pivot
        // stays fixed.
        canvas.translate(Offset.getX(pivot), Offset.getY(pivot))
        canvas.scale(sx, sy)
        canvas.translate(-Offset.getX(pivot), -Offset.getY(pivot))
    }

    /**
     * Clips the current canvas of the CanvasState payload to path.
     */
    fun clipPath(path: PathHolder) {
        (payload as CanvasState).getCanvas().clipPath(path)
    }

    /**
     * All four vectorized-spec methods forward unchanged to a VectorizedFloatAnimationSpec
     * payload, which the kind-28 constructor stores.
     */
    override fun getEndVelocity(initial: AnimationVector, target: AnimationVector, initialVelocity: AnimationVector): AnimationVector =
        (payload as VectorizedFloatAnimationSpec).getEndVelocity(initial, target, initialVelocity)

    override fun getDurationNanos(initial: AnimationVector, target: AnimationVector, initialVelocity: AnimationVector): Long =
        (payload as VectorizedFloatAnimationSpec).getDurationNanos(initial, target, initialVelocity)

    override fun getValueFromNanos(playTimeNanos: Long, initial: AnimationVector, target: AnimationVector, initialVelocity: AnimationVector): AnimationVector =
        (payload as VectorizedFloatAnimationSpec).getValueFromNanos(playTimeNanos, initial, target, initialVelocity)

    override fun getVelocityFromNanos(playTimeNanos: Long, initial: AnimationVector, target: AnimationVector, initialVelocity: AnimationVector): AnimationVector =
        (payload as VectorizedFloatAnimationSpec).getVelocityFromNanos(playTimeNanos, initial, target, initialVelocity)

    fun clearState() {}

    override fun onDiagnosticReceived() {
        // Only logs; the payload is not touched.
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * For example, code 2 logs RESULT_ALREADY_INSTALLED at debug level and then passes 2 to
     * setResultCode.
     */
    override fun onResultReceived(code: Int, data: Serializable?) {
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Only codes 6, 7 and 8 are logged as errors, and for them data must be a
        // Throwable or null or the cast throws. Code 9 and unknown codes log an empty message, yet
        // every code still reaches the receiver.
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", message, data as Throwable?)
        } else {
            Log.d("ProfileInstaller", message)
        }
        (this.payload as ProfileInstallReceiver).setResultCode(code)
    }

    /**
     * Kind 0 makes toString return Bradford for this instance; the nine floats are stored as a
     * FloatArray payload.
     */
    companion object {
        /** Bradford chromatic adaptation matrix. */
        @JvmField
        val bradfordMatrix: MultiTypeWrapper = MultiTypeWrapper(
            floatArrayOf(
                 0.8951f, -0.7502f,  0.0389f,
                 0.2664f,  1.7135f, -0.0685f,
                -0.1614f,  0.0367f,  1.0296f
            ),
            0
        )

        /**
         * Only storage is URL-encoded as UTF-8; node is inserted as given. For example, node n1
         * with storage local lvm gives /nodes/n1/storage/local+lvm.
         */
        @JvmStatic
        @Throws(UnsupportedEncodingException::class)
        fun buildStoragePath(info: StorageInfo): String =
            "/nodes/" + info.node + "/storage/" + URLEncoder.encode(info.storage, "UTF-8")
    }

    /**
     * Preconditions.throwIllegalState is called for an unattached node before the set is touched.
     * The payload must be the DepthSortedSet from the kind-only constructor's default branch.
     */
    fun addNode(node: DepthNode) {
        if (!node.isAttached()) {
            Preconditions.throwIllegalState("DepthSortedSet.add called on an unattached node")
        }
        (payload as DepthSortedSet).add(node)
    }

    /**
     * Sends the request with a token header and an optional form body. It returns the reply's data
     * field, which opt gives as whatever JSON value is there, or null when the field is absent.
     */
    @Throws(IOException::class, KeyManagementException::class, NoSuchAlgorithmException::class, JSONException::class)
    fun request(method: String, path: String, map: Map<*, *>?): Any? {
        // settings supplies both the preferences read below and the trust manager used for HTTPS.
        val settings = this.payload as SettingsStore
        val preferences = settings.prefs
        val host = preferences.getString("host", "") ?: ""
        // path is appended directly, so it must begin with "/". A blank host leaves no protocol, and
        // URL() throws MalformedURLException.
        val url = StringBuilder(host).append("/api2/json").append(path).toString()
        val connection = URL(url).openConnection() as HttpURLConnection
        if (connection is HttpsURLConnection) {
            // An HTTPS connection gets a TLS context whose only trust manager is built from
            // settings, plus a ServerHostnameVerifier. A plain HTTP connection skips this step.
            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, arrayOf<TrustManager>(SettingsTrustManager(settings)), null)
            connection.sslSocketFactory = sslContext.socketFactory
            connection.hostnameVerifier = ServerHostnameVerifier()
        }

        // Connecting waits up to 8000 ms, and each read waits up to 15000 ms.
        connection.connectTimeout = 8000
        connection.readTimeout = 15000
        connection.requestMethod = method
        // A missing tokenId or secret becomes an empty string. The header value is the fixed
        // prefix, then tokenId, then "=", then secret.
        val tokenId = preferences.getString("tokenId", "") ?: ""
        val secret = preferences.getString("secret", "")
        connection.setRequestProperty("Authorization", "PVEAPIToken=" + tokenId + "=" + (secret ?: ""))
        try {
            // Output is enabled only for a non-null map; with a null map no body is sent, which is
            // how waitForTask makes its GET calls.
            map?.let { params ->
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                // FormFieldEncoder formats each entry and the results are joined with "&". The
                // body is written as UTF-8, and use closes the stream before the response is read.
                val encodedUrl = ListShuffler.joinToString(params.entries, "&", null, null, FormFieldEncoder(3), 30)
                val outputStream = connection.outputStream
                outputStream.use { stream -> stream.write(encodedUrl.toByteArray(Charsets.UTF_8)) }
            }
            // Reading responseCode sends the request. A 401 or any other non-200 code throws
            // IOException, so 201 and 204 are treated as failures too.
            val responseCode = connection.responseCode
            if (responseCode == 401) {
                throw IOException("Proxmox refused the API token (401)")
            }
            if (responseCode != 200) {
                val message = "Proxmox answered " + responseCode + ": " + (connection.responseMessage ?: "no reason given")
                throw IOException(message)
            }
            // Copies the whole body into a string in 8192-char chunks until read returns -1; use
            // closes the reader.
            val reader = BufferedReader(InputStreamReader(connection.inputStream, Charsets.UTF_8), 8192)
            val text = reader.use { bufferedReader ->
                val stringWriter = StringWriter()
                val buffer = CharArray(8192)
                var bytesRead = bufferedReader.read(buffer)
                while (bytesRead >= 0) {
                    stringWriter.write(buffer, 0, bytesRead)
                    bytesRead = bufferedReader.read(buffer)
                }
                stringWriter.toString()
            }
            return JSONObject(text).opt("data")
        } finally {
            // disconnect runs after success and after any exception thrown above.
            connection.disconnect()
        }
    }

    /**
     * Needs a Parcel payload; writeTaggedLong writes its leading code through this method.
     */
    fun writeByte(b: Byte) {
        (payload as Parcel).writeByte(b)
    }

    /**
     * Picks a view to focus and, if that view has window focus, posts a ShowKeyboardRunnable to
     * it; a null payload returns at once.
     */
    fun requestViewFocus() {
        val rootView = this.payload as View? ?: return
        // Outside edit mode, a view that is not a text editor uses whatever already has focus in
        // its hierarchy. Otherwise the view requests focus and is used itself. Only the first
        // branch can yield null, and it then falls back to the content view.
        val focusedChild = (if (!rootView.isInEditMode && !rootView.onCheckIsTextEditor()) {
            rootView.rootView.findFocus()
        } else {
            rootView.requestFocus()
            rootView
        }) ?: rootView.rootView.findViewById<View>(android.R.id.content)
        // The keyboard is shown later through the view's message queue; a view without window
        // focus gets nothing posted.
        if (focusedChild != null && focusedChild.hasWindowFocus()) {
            focusedChild.post(ShowKeyboardRunnable(focusedChild, 10))
        }
    }

    /**
     * Uses the same attached check as addNode and returns the set's result, so false means the
     * node was not in the set.
     */
    fun removeNode(node: DepthNode): Boolean {
        if (!node.isAttached()) {
            Preconditions.throwIllegalState("DepthSortedSet.remove called on an unattached node")
        }
        return (payload as DepthSortedSet).remove(node)
    }

    // Adds value under key; several values for one key are kept in a set.
    fun putValue(key: Any?, value: Any?) {
        // A non-negative index from findInsertIndex is an existing slot; a negative one is the
        // bitwise complement of a free slot for the new key.
        val wrapper = payload as MutableScatterMap
        val index = wrapper.findInsertIndex(key)
        val created = index < 0
        val existing = if (created) null else wrapper.values[index]
        // A first value is stored bare. A second value that is a different instance turns the
        // entry into a MutableScatterSet holding both, and the same instance again leaves the
        // entry unchanged. For example, put(k, a) then put(k, b) stores {a, b}, while put(k, a)
        // twice stores just a.
        val stored = when {
            existing != null -> if (existing is MutableScatterSet) {
                existing.add(value)
                existing
            } else if (existing !== value) {
                MutableScatterSet().also {
                    it.add(existing)
                    it.add(value)
                }
            } else {
                existing
            }
            else -> value
        }
        if (created) {
            // index.inv() recovers the free slot, so -6 gives 5; the key and value are then
            // written straight into the arrays.
            val slot = index.inv()
            wrapper.keys[slot] = key
            wrapper.values[slot] = stored
        } else {
            wrapper.values[index] = stored
        }
    }

    fun writeFloat(f: Float) {
        (payload as Parcel).writeFloat(f)
    }

    // Polls the task status every two seconds until it stops, for at most an hour.
    @Throws(IOException::class, InterruptedException::class, KeyManagementException::class, NoSuchAlgorithmException::class, JSONException::class)
    fun waitForTask(node: String, upid: String) {
        // upid is URL-encoded so its characters survive in the path; node is inserted as given.
        val path = "/nodes/" + node + "/tasks/" + URLEncoder.encode(upid, "UTF-8") + "/status"
        // 1800 polls with 2000 ms sleeps between them make the hour. The time each request takes
        // adds to that total.
        repeat(1800) {
            // If data is not a JSON object, or has no status, polling simply continues.
            val obj = this.request("GET", path, null) as? JSONObject
            val status = obj?.optString("status")
            if (status == "stopped") {
                val exitStatus = obj!!.optString("exitstatus")
                // Any exit status other than OK becomes the exception message, and an empty one is
                // replaced by a fixed text.
                if (exitStatus == "OK") return
                throw IOException(exitStatus.ifEmpty { "The task failed" })
            }
            Thread.sleep(2000L)
        }
        throw IOException("Still running after an hour")
    }

    fun hideKeyboard() {
        // A null payload returns without doing anything; otherwise the payload must be a View.
        val view = this.payload as View? ?: return
        // The input method service is looked up from the view's context, and the keyboard is
        // hidden with flags 0.
        val inputMethodManager = view.context.getSystemService("input_method") as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    // Writes the unit type as a byte, followed by the value unless the unit is unspecified.
    fun writeTaggedLong(l: Long) {
        val b = TextUnit.getType(l)
        // The three recognised unit types map to codes 0, 1 and 2, and any other type also writes
        // 0.
        val code: Byte = when {
            TextUnitType.sameType(b, 0L) -> 0
            TextUnitType.sameType(b, 4294967296L) -> 1
            TextUnitType.sameType(b, 8589934592L) -> 2
            else -> 0
        }
        this.writeByte(code)
        // Only the unspecified type writes the byte alone, so an unknown type that fell back to
        // code 0 is still followed by a float.
        if (!TextUnitType.sameType(TextUnit.getType(l), 0L)) this.writeFloat(TextUnit.getValue(l))
    }

    /**
     * Reverses putValue for one value. It returns false when the key is absent or holds a
     * different single value. For a set entry it removes the value and drops the key once the set
     * is empty.
     */
    fun removeValue(key: Any?, value: Any?): Boolean {
        val wrapper = payload as MutableScatterMap
        val stored = wrapper.get(key) ?: return false
        if (stored is MutableScatterSet) {
            val removed = stored.remove(value)
            if (removed && stored.isEmpty()) {
                wrapper.remove(key)
            }
            return removed
        }
        // A single value is compared with equals here, unlike the identity check in removeFromAll.
        if (stored != value) return false
        wrapper.remove(key)
        return true
    }

    /**
     * Returns an already-true ImmutableState when loading has finished. Otherwise it returns a
     * false state handed to an InitCallback, which is queued or posted under the initializer's
     * write lock.
     */
    fun awaitInitialization(): State {
        val initializer = FontInitializer.get()
        return when {
            // When getLoadState() is 1, the result is returned already completed and no callback is
            // registered.
            initializer.getLoadState() == 1 -> ImmutableState(true)
            else -> {
                val state = SnapshotMutableState.mutableStateOf(false, MutationPolicy.STRUCTURAL_EQUALITY)
                val callback = InitCallback(state, this)
                initializer.lock.writeLock().lock()
                try {
                    when {
                        // Checking loadState and adding the callback both happen under the write lock, so
                        // loadState cannot change between them. For states 1 and 2 the callback is posted
                        // at once instead of queued.
                        initializer.loadState != 1.toByte() &&
                            initializer.loadState != 2.toByte() -> initializer.callbacks.add(callback)
                        else -> initializer.mainHandler.post(InitCallbackDispatch(Arrays.asList(callback), initializer.loadState, null))
                    }
                } finally {
                    initializer.lock.writeLock().unlock()
                }
                state
            }
        }
    }

    /**
     * Each record is paired with the pending entry for its key before that entry is updated, so
     * the TransformedRecord reflects the previous state.
     */
    fun transformRecords(source: RecordsHolder, mapper: RecordValueMapper): RecordsHolder {
        // The LOCK object serves as a removal marker. A slot holding it by identity counts as
        // having no pending entry, and a non-replacing record writes it over its key's live entry.
        val dropDuplicates = ComposeUtils.LOCK
        val original = this.payload as IntSparseArray
        val records = source.records as ArrayList<ItemRecord>
        val filtered = IntSparseArray(records.size)

        val total = records.size
        var index = 0
        while (index < total) {
            val record = records[index]
            val key = record.key
            // Searches only the first size keys; a negative slot means the key has no pending
            // entry.
            val slot = ComposeUtils.binarySearch(original.keys, original.size, key)
            val pendingValue = if (slot < 0) null else original.values[slot]
            val stored = if (pendingValue === dropDuplicates) null else pendingValue
            val effect = stored as PendingEntry?
            val previousPosition = if (effect == null) record.position else effect.position
            val isFlushed = effect?.flushed ?: false
            val value2 = if (effect != null) mapper.map(effect.rawValue) else record.value
            filtered.put(key, TransformedRecord(key, record.position, record.value, record.replaces, record.f, previousPosition, value2, isFlushed, record.g, record.i, record.j, record.k))
            // A replacing record stores a fresh PendingEntry for its key. Any other record turns
            // an existing live entry into the removal marker and sets garbage.
            val shouldPut = record.replaces
            if (shouldPut) {
                original.put(key, PendingEntry(record.position, record.rawValue, shouldPut))
            } else {
                val slot3 = ComposeUtils.binarySearch(original.keys, original.size, key)
                if (slot3 >= 0 && original.values[slot3] !== dropDuplicates) {
                    original.values[slot3] = dropDuplicates
                    original.garbage = true
                }
            }
            index++
        }
        // The result holds the new array and the source, with kind 10.
        return RecordsHolder(filtered, source, 10)
    }

    /**
     * Needs a TextFieldSelectionManager payload. It updates the selection first, then sets the
     * handle state from the returned range.
     */
    fun updateSelection(value: TextFieldValue, position: Long, isStartOfSelection: Boolean, adjustment: SelectionAdjustment) {
        val wrapper = payload as TextFieldSelectionManager
        // A true result from TextRange.getCollapsed selects Cursor; otherwise Selection is used.
        val handleState = if (TextRange.getCollapsed(wrapper.updateSelection(value, position, isStartOfSelection, false, adjustment, false))) HandleState.Cursor else HandleState.Selection
        wrapper.setHandleState(handleState)
    }

    /**
     * Only kinds 0 and 3 get custom text; every other kind uses Object.toString.
     */
    override fun toString(): String {
        return when (this.kind) {
            0.toByte() -> "Bradford"
            3.toByte() -> {
                (payload as DepthSortedSet).toString()
            }
            else -> super.toString()
        }
    }

    // Removes value from every key, dropping keys that are left without values.
    fun removeFromAll(value: Any?) {
        // Walks the map's metadata one Long at a time. Each Long covers eight slots, one byte per
        // slot, which is why entries are found by shifting 8 bits.
        val wrapper = payload as MutableScatterMap
        val controls = wrapper.metadata
        val lastGroupWithSentinel = controls.size - 2
        if (lastGroupWithSentinel < 0) return
        for (group in 0..lastGroupWithSentinel) {
            val controlsWord = controls[group]
            // A group whose masked word equals the constant is skipped without visiting any of its
            // slots.
            val negated = (controlsWord.inv() shl 7) and controlsWord and -9187201950435737472L
            if (negated != -9187201950435737472L) {
                val trailingZeros = 8 - (((group - lastGroupWithSentinel).inv()) ushr 31)
                var packed = controlsWord
                for (slotIndex in 0 until trailingZeros) {
                    // A low byte below 128 marks a slot whose key and value are read and checked.
                    if (packed and 255L < 128L) {
                        // The entry index is the group times eight plus the slot, so group 2, slot
                        // 3 is entry 19.
                        val entryIndex = (group shl 3) + slotIndex
                        val key = wrapper.keys[entryIndex]
                        val stored = wrapper.values[entryIndex]
                        val removeAll = if (stored is MutableScatterSet) {
                            stored.remove(value)
                            stored.isEmpty()
                        } else {
                            stored === value
                        }
                        // The entry goes when its set ends up empty or its single value is this value by
                        // identity.
                        if (removeAll) wrapper.removeValueAt(entryIndex)
                    }
                    packed = packed shr 8
                }
                // The walk stops after the first group that was checked with fewer than eight
                // slots.
                if (trailingZeros != 8) return
            }
            // The loop ends at lastGroupWithSentinel, so the final metadata word is never read as
            // a group.
            if (group == lastGroupWithSentinel) return
        }
    }

}
