/*
 * Answers two yes/no questions about URI strings: whether the parsed scheme equals either of two
 * strings built at runtime by decodeString, and whether the URI has both a non-blank scheme and a
 * non-blank host. decodeString runs a CipherState through two methods looked up by reflection and
 * cached in ReflectionHelper.methodCache, and the name of one of those methods comes from
 * decodeBytes. The object's fields are shared mutable state: init sets the key and the byte array
 * before any public call, and the flow counters are rewritten mod 128 on each call.
 */
package atd.uri

import android.net.Uri
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import atd.reflect.ReflectionHelper
import atd.cipher.CipherState

import strings.StringUtils

import java.lang.reflect.Method

// Checks URI strings for a supported scheme or for a scheme and host being present
object UriValidator {
    private var keyOffset: Int = 0
    /**
     * Source bytes for decodeBytes, which adds them one by one into a running byte value.
     */
    private var encodedBytes: ByteArray? = null
    /**
     * XORed with a fixed constant before CipherState.decode, and passed unchanged as the third
     * argument to the per-char method.
     */
    private var cipherKey: Long = 0
    private var decodeFlowState: Int = 0
    private var decodeFlowSeed: Int = 0
    private var flowState: Int = 0
    private var flowSeed: Int = 0

    /**
     * initStatics and initSeed run here, so decodeBytes and decodeString see the array and key
     * before any public method can be called.
     */
    init {
        initStatics()
        decodeFlowState = 0
        decodeFlowSeed = 1
        flowState = 0
        flowSeed = 1
        initSeed()
        ViewConfiguration.getLongPressTimeout()
        ViewConfiguration.getScrollBarSize()
        // With flowState still 0 this sets flowSeed to 115.
        flowSeed = (flowState + 115) % 128
    }

    // Decodes an obfuscated string through reflectively resolved cipher methods
    private fun decodeString(text: String?, offset: Int, out: Array<Any?>) {
        val step = decodeFlowSeed + 11
        decodeFlowState = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        val chars = text?.toCharArray()
        val state = CipherState()

        // The first four decoded chars act as a repeating key: the char at position p is XORed
        // with the char at p % 4, so position 6 uses index 2.
        val deviceData: CharArray = CipherState.decode(cipherKey xor 0x3c0ae1afdad8d0adL, chars, offset)
        // Starting at 4 skips that four-char prefix.
        state.position = 4
        while (true) {
            val position = state.position
            if (position >= deviceData.size) {
                break
            }
            decodeFlowState = (decodeFlowSeed + 61) % 128
            // Payload index counting from 0; stored in state.offset and passed as the second long
            // argument.
            val index = position - 4
            state.offset = index
            val mixed = (deviceData[position].code xor deviceData[position % 4].code).toLong()
            val key = cipherKey
            try {
                val methodCache = ReflectionHelper.methodCache
                // Looked up once and cached under a fixed int key, so later passes and later calls
                // reuse it.
                var charMethod = methodCache.get(-1024136788)
                if (charMethod == null) {
                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                    val cipherClass = ReflectionHelper.loadClass(
                        TextUtils.getTrimmedLength("") + 2749,
                        (54837 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                        (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 30
                    ) as Class<*>
                    charMethod = cipherClass.getMethod(
                        "",
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType
                    )
                    methodCache.put(-1024136788, charMethod)
                }
                // The returned char replaces the array entry in place, so the array ends up
                // holding the result text.
                val charValue = (charMethod as Method).invoke(null, mixed, index.toLong(), key) as Char
                deviceData[position] = charValue

                var advanceMethod = methodCache.get(-719904898)
                if (advanceMethod == null) {
                    val cipherClass = ReflectionHelper.loadClass(
                        (ViewConfiguration.getEdgeSlop() shr 16) + 1401,
                        (KeyEvent.keyCodeFromString("") + 16690).toChar(),
                        (ViewConfiguration.getTapTimeout() shr 16) + 22
                    ) as Class<*>
                    val keyA: Byte = 0
                    val keyB: Byte = keyA
                    val name = arrayOfNulls<Any>(1)
                    // With all-zero arguments totalLength is 0, so decodeBytes writes one byte and
                    // returns without reading encodedBytes.
                    decodeBytes(keyA.toInt(), keyB.toInt(), keyB.toShort(), name)
                    advanceMethod = cipherClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    methodCache.put(-719904898, advanceMethod)
                }
                (advanceMethod as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                // Rethrows the underlying cause, so callers see the exception raised inside the
                // invoked method rather than its reflection wrapper.
                throw e.cause ?: e
            }
        }

        // Drops the four-char prefix from the result.
        out[0] = String(deviceData, 4, deviceData.size - 4)
    }

    /**
     * Produces length * 3 + 1 bytes; each byte is the running keyIndex, which grows by successive
     * encodedBytes entries read after baseIndex.
     */
    private fun decodeBytes(keyA: Int, keyB: Int, length: Short, out: Array<Any?>) {
        var baseIndex = 3 - (keyA * 3)
        var keyIndex = 101 - (keyB * 3)
        val totalLength = length * 3
        val byteArray = encodedBytes
        val decryptedBytes = ByteArray(totalLength + 1)
        var i = -1
        if (byteArray == null) {
            keyIndex = baseIndex + totalLength
        }
        while (true) {
            i++
            baseIndex++
            decryptedBytes[i] = keyIndex.toByte()

            // ISO_8859_1 maps each byte to exactly one char, so the string has totalLength + 1
            // chars.
            if (i == totalLength) {
                out[0] = String(decryptedBytes, Charsets.ISO_8859_1)
                return
            }

            keyIndex += byteArray!![baseIndex]
        }
    }

    @JvmStatic
    fun hasSupportedScheme(url: String?): Boolean {
        val step = flowSeed + 43
        flowState = step % 128
        if (step % 2 != 0) {
            @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
            val trap = 11 / 0
            if (url == null) {
                return false
            }
        } else if (url == null) {
            return false
        }
        // A URI without a scheme gives null here, which equals neither decoded string, so the
        // method returns false.
        val scheme = Uri.parse(url).scheme
        val packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L)
        val first = arrayOfNulls<Any>(1)
        decodeString("", packedPositionGroup, first)
        val matchesFirst = (first[0] as String).intern() == scheme

        val keyCodeFromString = KeyEvent.keyCodeFromString("")
        val second = arrayOfNulls<Any>(1)
        decodeString("", keyCodeFromString, second)
        val matchesSecond = (second[0] as String).intern() == scheme

        // True when the scheme equals either decoded string.
        if (!matchesFirst && !matchesSecond) {
            flowSeed = (flowState + 29) % 128
            return false
        }
        return true
    }

    @JvmStatic
    fun isValidUri(url: String?): Boolean {
        if (url == null) {
            return false
        }
        val parse = Uri.parse(url)
        val scheme = parse.scheme
        val host = parse.host
        if (scheme != null && !StringUtils.isBlank(scheme)) {
            val step = flowSeed + 35
            flowState = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            if (host != null && !StringUtils.isBlank(host)) {
                flowSeed = (flowState + 25) % 128
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun initSeed() {
        cipherKey = -8763940009814577219L
    }

    @JvmStatic
    fun initStatics() {
        encodedBytes = byteArrayOf()
        keyOffset = 56
    }
}
