/*
 * Builds a challenge request message and turns it into JSON. The constructor stores the challenge
 * input and whitelisting data, and when the message is at protocol version 2.2.0 it registers one
 * challenge-data extension under a key produced by decodeString. toJson starts from the superclass
 * JSON and either merges the input's JSON or, for extension inputs under 2.1.0 or 2.2.0, writes a
 * single boolean flag; it then adds the whitelisting entry and an array built from the registered
 * extensions. clear wipes the same pieces in a fixed order. The companion object holds modulo-128
 * counters and string-building routines shared by every instance; some of those routines call
 * methods loaded through RuntimeLoader and cache them in RuntimeLoader.methodCache.
 */
package atd.message

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import atd.challenge.ChallengeInput
import atd.challenge.ExtensionChallengeInput
import atd.cipher.PairCipherState
import atd.cipher.ShiftCipherState
import atd.core.ProtocolVersion
import atd.core.RuntimeLoader
import atd.fields.MessageField
import atd.json.JsonMerger
import atd.secure.JsonCleaner
import atd.secure.SecureString
import atd.transaction.TransactionParameters
import atd.types.MessageType
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.lang.reflect.Method
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

class ChallengeRequest : Message {

	/**
	 * Is read by toJson, wiped and set to null by clear, and returned by getChallengeInput.
	 */
	private var challengeInput: ChallengeInput<*>?
	private val whitelistingData: SecureString?
	private val messageExtensions: MutableMap<String, MessageExtension> = linkedMapOf()

	/**
	 * acsCounterAtoS is always wrapped in a SecureString, but threedsServerTransId is wrapped only
	 * when it is non-null, so the superclass may receive null for it.
	 */
	constructor(
		sdkReferenceNumber: TransactionParameters,
		threedsServerTransId: String?,
		acsCounterAtoS: String,
		challengeInput: ChallengeInput<*>?,
		whitelistingData: SecureString?
	) : super(
		MessageType.CHALLENGE_REQUEST,
		sdkReferenceNumber,
		SecureString(acsCounterAtoS),
		if (threedsServerTransId != null) SecureString(threedsServerTransId) else null
	) {
		this.challengeInput = challengeInput
		this.whitelistingData = whitelistingData

		// isProtocolVersion reads getMessageVersion, so this check is only valid after the super
		// constructor has run, which Kotlin guarantees before this body executes.
		if (isProtocolVersion(ProtocolVersion.V2_2_0)) {
			val cpuTime = Process.getElapsedCpuTime()
			// With positive CPU time the sign term is 1, giving 233; getAbsoluteGravity(0, 0) and
			// getMode(0) both return 0, so the length is 14 and the rotation is 3.
			val keyBase = (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 232
			val keyLength = 14 - Gravity.getAbsoluteGravity(0, 0)
			val keyRotation = 3 - View.MeasureSpec.getMode(0)
			val keyOut = arrayOfNulls<Any>(1)
			decodeString(keyBase, false, keyLength, "", keyRotation, keyOut)
			val key = (keyOut[0] as String).intern()
			val input = this.challengeInput
			// An input that is not an ExtensionChallengeInput becomes null here, so the
			// extension's challenge data then holds only the fixed entry that dispatch always
			// writes.
			messageExtensions[key] = createChallengeDataExtension(input as? ExtensionChallengeInput)
		}
	}

	/**
	 * Passes null input and null whitelisting data; under 2.2.0 an extension is still registered,
	 * with a null config.
	 */
	constructor(
		sdkReferenceNumber: TransactionParameters,
		threedsServerTransId: String?,
		acsCounterAtoS: String
	) : this(sdkReferenceNumber, threedsServerTransId, acsCounterAtoS, null, null)

	/**
	 * Returns the stored input, or null after clear. As a side effect it advances the shared
	 * counters, which every instance sees.
	 */
	fun getChallengeInput(): ChallengeInput<*>? {
		branchCounter = (branchSeed + 81) % 128
		val current = branchCounter
		val input = challengeInput
		branchSeed = (current + 17) % 128
		return input
	}

	/**
	 * When the step is odd this returns true and sets branchSeed to the step modulo 128.
	 */
	override fun isChallenge(): Boolean {
		val step = branchCounter + 125
		branchSeed = step % 128
		if (step % 2 == 0) {
			throw NullPointerException()
		}
		return true
	}

	/**
	 * Compares the version string with whatever SecureString.dispatch returns for the stored
	 * message version. Kotlin's == on strings is value equality and treats null safely, so a null
	 * result matches only a null version.
	 */
	private fun isProtocolVersion(id: ProtocolVersion): Boolean {
		val step = branchSeed + 117
		branchCounter = step % 128
		val parity = step % 2
		val version = id.getVersion()
		val messageVersion = getMessageVersion()
		if (parity != 0) {
			version == (SecureString.dispatch(
				arrayOf<Any?>(messageVersion), 680619687, -680619685,
				System.identityHashCode(messageVersion)
			) as String?)
			throw NullPointerException()
		}
		return version == (SecureString.dispatch(
			arrayOf<Any?>(messageVersion), 680619687, -680619685,
			System.identityHashCode(messageVersion)
		) as String?)
	}

	/**
	 * The result is the superclass JSON extended in place: input data first, then whitelisting,
	 * then extensions. Because JSONObject.put and putOpt return the same object, json and merged
	 * usually refer to one instance.
	 */
	@Throws(JSONException::class)
	override fun toJson(): JSONObject {
		var json = super.toJson()

		val input = challengeInput
		if (input != null) {
			val merged: JSONObject
			if (input is ExtensionChallengeInput) {
				// An extension input's own JSON is merged only under protocol versions other than
				// 2.1.0 and 2.2.0; under those two versions, only a boolean flag is written.
				if (!isProtocolVersion(ProtocolVersion.V2_1_0) && !isProtocolVersion(ProtocolVersion.V2_2_0)) {
					val inputJson = input.toJson()
					val cleanupArgs = arrayOf<Any?>(inputJson)
					// The merge reads both objects before each of them is handed to
					// JsonCleaner.dispatch, so this order must be kept.
					merged = JsonMerger.merge(json, inputJson)
					JsonCleaner.dispatch(arrayOf<Any?>(json), -1150790233, 1150790235, System.currentTimeMillis().toInt())
					JsonCleaner.dispatch(cleanupArgs, -1150790233, 1150790235, System.currentTimeMillis().toInt())
				} else {
					val current = json
					// getPackedPositionGroup(0L) returns 0, giving 288. A positive nanosecond
					// clock gives a length of 12 - 1 = 11, and the shifted repeat timeout adds 0,
					// giving a rotation of 9.
					val keyBase = ExpandableListView.getPackedPositionGroup(0L) + 288
					val nanos = SystemClock.elapsedRealtimeNanos()
					val keyLength = 12 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1)
					val keyRotation = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 9
					val keyOut = arrayOfNulls<Any>(1)
					decodeString(keyBase, true, keyLength, "", keyRotation, keyOut)
					val key = (keyOut[0] as String).intern()
					val flag: Boolean = ExtensionChallengeInput.defaultFlag
					// JSONObject.put returns the receiver, so merged is the same object as json.
					merged = current.put(key, flag)
				}
			} else {
				val inputJson = input.toJson()
				val cleanupArgs = arrayOf<Any?>(inputJson)
				merged = JsonMerger.merge(json, inputJson)
				JsonCleaner.dispatch(arrayOf<Any?>(json), -1150790233, 1150790235, System.currentTimeMillis().toInt())
				JsonCleaner.dispatch(cleanupArgs, -1150790233, 1150790235, System.currentTimeMillis().toInt())
				// Only the non-extension path updates branchCounter after the merge.
				branchCounter = (branchSeed + 19) % 128
			}
			json = merged
		}

		// org.json putOpt skips the entry when the value is null, so a message without
		// whitelisting data carries no such key.
		val whitelistingKey = MessageField.WHITELISTING_DATA_ENTRY.key()
		val whitelisting = whitelistingData
		json.putOpt(
			whitelistingKey,
			if (whitelisting != null)
				SecureString.dispatch(
					arrayOf<Any?>(whitelisting), 680619687, -680619685,
					System.identityHashCode(whitelisting)
				) as String?
			else
				null
		)

		// Each extension contributes its own JSON in map order. The key is written only when at
		// least one extension exists, which in practice means the 2.2.0 case.
		val array = JSONArray()
		val iterator = messageExtensions.entries.iterator()
		while (iterator.hasNext()) {
			val step = branchSeed + 55
			branchCounter = step % 128
			if (step % 2 != 0) {
				array.put(iterator.next().value.toJson())
				throw ArithmeticException("/ by zero")
			} else {
				array.put(iterator.next().value.toJson())
			}
			branchCounter = (branchSeed + 55) % 128
		}
		if (array.length() != 0) {
			json.put(MessageField.MESSAGE_EXTENSION.key(), array)
		}

		return json
	}

	/**
	 * Order matters: the superclass is cleared first, then the input is cleared and dropped, then
	 * the whitelisting data and each extension are passed to their dispatch routines, and finally
	 * the map is emptied so that a later toJson emits no extensions.
	 */
	override fun clear() {
		val step = branchSeed + 69
		branchCounter = step % 128
		if (step % 2 != 0) {
			super.clear()
			throw NullPointerException()
		}
		super.clear()

		val input = challengeInput
		if (input != null) {
			input.clear()
			branchSeed = (branchCounter + 13) % 128
		} else {
			branchCounter = (branchSeed + 35) % 128
		}
		// Nulling the input makes a second clear skip input.clear() and makes toJson skip the
		// merge step.
		challengeInput = null

		val whitelisting = whitelistingData
		if (whitelisting != null) {
			SecureString.dispatch(
				arrayOf<Any?>(whitelisting), -1497589000, 1497589000,
				System.identityHashCode(whitelisting)
			)
		}

		val iterator = messageExtensions.entries.iterator()
		while (iterator.hasNext()) {
			val extensionStep = branchSeed + 41
			branchCounter = extensionStep % 128
			if (extensionStep % 2 != 0) {
				val args = arrayOfNulls<Any>(1)
				args[0] = iterator.next().value
				MessageExtension.dispatch(args, -804692130, 804692130, System.identityHashCode(args[0]))
				throw NullPointerException()
			}
			val args = arrayOfNulls<Any>(1)
			args[0] = iterator.next().value
			MessageExtension.dispatch(args, -804692130, 804692130, System.identityHashCode(args[0]))
		}
		messageExtensions.clear()
	}

	/**
	 * Everything here is static and therefore shared by every ChallengeRequest. Properties and the
	 * init block run in textual order, so cipherBytes and cipherOffset are set by initCipherData
	 * before the later counters receive their initial values.
	 */
	companion object {
		private var cipherBytes: ByteArray? = null
		private var cipherOffset = 0

		init {
			initCipherData()
		}

		private var lastState = 0
		private var nextState = 1
		/**
		 * branchCounter and branchSeed are updated from each other modulo 128 by nearly every
		 * method, and they choose which branch a loop step takes.
		 */
		private var branchCounter = 0
		private var branchSeed = 1
		private var shiftKey = 1029305054
		private var pairTable: CharArray? = charArrayOf()
		private var encodedTableWidth = '\uf940'

		@JvmStatic
		fun initCipherData() {
			cipherBytes = byteArrayOf()
			cipherOffset = 203
		}

		// Writes the challenge data fields into the given JSON builder.
		@JvmStatic
		fun dispatch(args: Array<Any?>, operation: Int, operationCheck: Int, nonce: Int): Any {
			// args must hold the nullable config at index 0 and the builder at index 1. One
			// decoded key and value pair is always written; the config's primary value is added
			// only when config is non-null, and its secondary value only when that value is also
			// non-null. The method returns Unit.
			val config = args[0] as ExtensionChallengeInput?
			val builder = args[1] as JsonObjectBuilder
			branchCounter = (branchSeed + 7) % 128
			// getSize(0) is 0, giving 277. indexOf on an empty string returns -1, so the length is
			// 12 and the rotation is 10.
			val keyBase = View.MeasureSpec.getSize(0) + 277
			val keyLength = TextUtils.indexOf("", '0', 0) + 13
			val keyRotation = TextUtils.indexOf("", '0') + 11
			val keyOut = arrayOfNulls<Any>(1)
			decodeString(keyBase, false, keyLength, "", keyRotation, keyOut)
			val key = (keyOut[0] as String).intern()
			// indexOf("", "") is 0, so the offset is 45 and, with getSize(0) being 0, the size is
			// 2.
			val valueOffset = (45 - TextUtils.indexOf("", "")).toByte()
			val valueSize = View.MeasureSpec.getSize(0) + 2
			val valueOut = arrayOfNulls<Any>(1)
			decodeChars(valueOffset, "", valueSize, valueOut)
			builder.put(key, (valueOut[0] as String).intern())
			if (config != null) {
				val fieldBase = Color.alpha(0) + 288
				val fieldLength = TextUtils.getOffsetAfter("", 0) + 11
				val cpuTime = Process.getElapsedCpuTime()
				val fieldRotation = (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 8
				val fieldOut = arrayOfNulls<Any>(1)
				decodeString(fieldBase, true, fieldLength, "", fieldRotation, fieldOut)
				builder.put((fieldOut[0] as String).intern(), config.getPrimaryValue())
				val secondary = config.getSecondaryValue()
				if (secondary != null) {
					val secondaryOffset = ((ViewConfiguration.getEdgeSlop() shr 16) + 116).toByte()
					val secondarySize = (ViewConfiguration.getTouchSlop() shr 8) + 12
					val secondaryOut = arrayOfNulls<Any>(1)
					decodeChars(secondaryOffset, "", secondarySize, secondaryOut)
					builder.put((secondaryOut[0] as String).intern(), secondary)
				} else {
					branchSeed = (branchCounter + 71) % 128
				}
			}
			return Unit
		}

		/**
		 * Packs the arguments in the layout that dispatch unpacks and casts the result back to
		 * Unit.
		 */
		private fun putChallengeData(config: ExtensionChallengeInput?, builder: JsonObjectBuilder): Unit {
			return dispatch(
				arrayOf<Any?>(config, builder), -1927756972, 1927756972,
				System.currentTimeMillis().toInt()
			) as Unit
		}

		// Decodes a string by shifting each char, rotating the result and optionally reversing it.
		private fun decodeString(
			encodedString: Int,
			shouldReverse: Boolean,
			byteCount: Int,
			signature: String?,
			idLength: Int,
			result: Array<Any?>
		) {
			// Each char has encodedString added to its code and is then passed, together with
			// shiftKey, through a method found by reflection. A second reflected call receives the
			// state object; state.index is advanced only inside that call, so the loop ends only
			// if that call moves the index forward.
			val chars = signature?.toCharArray()
			val state = ShiftCipherState()
			var outputChars = CharArray(byteCount)
			state.index = 0
			while (state.index < byteCount) {
				val index = state.index
				nextState = (lastState + 43) % 128
				state.current = chars!![index]
				val shifted = (encodedString + state.current.code).toChar()
				outputChars[index] = shifted
				val methodCache = RuntimeLoader.methodCache
				// The Method is cached under a fixed key in RuntimeLoader.methodCache, so
				// loadClass and decodeName run only on the first use in the process.
				val transformed = try {
					var method = methodCache[139968170]
					if (method == null) {
						val loaded = RuntimeLoader.loadClass(
							1186 - (ViewConfiguration.getScrollBarSize() shr 8),
							TextUtils.indexOf("", "", 0).toChar(),
							TextUtils.getOffsetAfter("", 0) + 46
						) as Class<*>
						val name = arrayOfNulls<Any>(1)
						decodeName(0, 0, 0x36, name)
						method = loaded.getMethod(
							name[0] as String,
							Int::class.javaPrimitiveType,
							Int::class.javaPrimitiveType
						)
						methodCache[139968170] = method
					}
					(method as Method).invoke(null, shifted.code, shiftKey) as Char
				} catch (e: Throwable) {
					// Reflection wraps exceptions thrown by the target; rethrowing the cause lets
					// callers see the original exception.
					throw e.cause ?: e
				}
				outputChars[index] = transformed
				try {
					var method = methodCache[-1388326022]
					if (method == null) {
						val loaded = RuntimeLoader.loadClass(
							((Process.getThreadPriority(0) + 20) shr 6) + 1721,
							(View.MeasureSpec.makeMeasureSpec(0, 0) + 48634).toChar(),
							ExpandableListView.getPackedPositionChild(0L) + 25
						) as Class<*>
						val name = arrayOfNulls<Any>(1)
						decodeName(0, 0, 0x38, name)
						method = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
						methodCache[-1388326022] = method
					}
					(method as Method).invoke(null, state, state)
				} catch (e: Throwable) {
					throw e.cause ?: e
				}
			}

			// This rotates the output left by idLength, which must not exceed byteCount, or
			// arraycopy throws. For example, byteCount 5 and shift 2 turn "abcde" into "cdeab":
			// the first two chars move to the end and the remaining three move to the front.
			if (idLength > 0) {
				state.shift = idLength
				val copy = CharArray(byteCount)
				System.arraycopy(outputChars, 0, copy, 0, byteCount)
				System.arraycopy(copy, 0, outputChars, byteCount - state.shift, state.shift)
				System.arraycopy(copy, state.shift, outputChars, 0, byteCount - state.shift)
				nextState = (lastState + 69) % 128
			}

			// Copies the output in reverse order. As in the first loop, progress depends on the
			// reflected call advancing state.index.
			if (shouldReverse) {
				val reversed = CharArray(byteCount)
				state.index = 0
				while (state.index < byteCount) {
					val index = state.index
					reversed[index] = outputChars[byteCount - index - 1]
					val methodCache = RuntimeLoader.methodCache
					try {
						var method = methodCache[-1388326022]
						if (method == null) {
							val loaded = RuntimeLoader.loadClass(
								KeyEvent.keyCodeFromString("") + 1721,
								((ViewConfiguration.getJumpTapTimeout() shr 16) + 48634).toChar(),
								View.resolveSizeAndState(0, 0, 0) + 24
							) as Class<*>
							val name = arrayOfNulls<Any>(1)
							decodeName(0, 0, 0x38, name)
							method = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
							methodCache[-1388326022] = method
						}
						(method as Method).invoke(null, state, state)
					} catch (e: Throwable) {
						throw e.cause ?: e
					}
				}
				outputChars = reversed
			}

			result[0] = String(outputChars)
		}

		// Decodes a string from char pairs looked up in a square table, then applies an XOR mask.
		private fun decodeChars(
			offset: Byte,
			input: String?,
			size: Int,
			outputArray: Array<Any?>
		) {
			// The lookup table is first rebuilt char by char from pairTable through a reflected
			// method, and the table width comes from encodedTableWidth through the same cached
			// method. The input is then decoded two chars at a time against that square table, and
			// a final XOR pass is applied.
			nextState = (lastState + 1) % 128
			val chars = input?.toCharArray()
			val state = PairCipherState()
			var table = pairTable
			if (table != null) {
				val length = table.size
				val decodedTable = CharArray(length)
				for (i in 0 until length) {
					val encoded = table[i]
					val methodCache = RuntimeLoader.methodCache
					decodedTable[i] = try {
						var method = methodCache[-1709775791]
						if (method == null) {
							val classId = 2313 - (Process.myTid() shr 22)
							val classKey = Color.red(0).toChar()
							val complexToFloat = TypedValue.complexToFloat(0)
							val loaded = RuntimeLoader.loadClass(
								classId,
								classKey,
								24 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
							) as Class<*>
							val name = arrayOfNulls<Any>(1)
							decodeName(0, 0, cipherBytes!![2].toInt(), name)
							method = loaded.getMethod(name[0] as String, Int::class.javaPrimitiveType)
							methodCache[-1709775791] = method
						}
						(method as Method).invoke(null, encoded.code) as Char
					} catch (e: Throwable) {
						throw e.cause ?: e
					}
				}
				table = decodedTable
			}

			val widthCache = RuntimeLoader.methodCache
			val tableWidth = try {
				var method = widthCache[-1709775791]
				if (method == null) {
					val threadTime = SystemClock.currentThreadTimeMillis()
					val loaded = RuntimeLoader.loadClass(
						2314 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
						(-1 - TextUtils.indexOf("", '0')).toChar(),
						View.MeasureSpec.getMode(0) + 24
					) as Class<*>
					val name = arrayOfNulls<Any>(1)
					decodeName(0, 0, cipherBytes!![2].toInt(), name)
					method = loaded.getMethod(name[0] as String, Int::class.javaPrimitiveType)
					widthCache[-1709775791] = method
				}
				((method as Method).invoke(null, encodedTableWidth.code) as Char).code
			} catch (e: Throwable) {
				throw e.cause ?: e
			}

			val decodedChars = CharArray(size)

			// Handle odd-sized input by processing the last character separately
			val adjustedSize: Int
			// An odd size leaves one unpaired char; it is decoded alone by subtracting offset. For
			// size 5, index 4 is handled here and pairs cover indexes 0 to 3.
			if (size % 2 != 0) {
				nextState = (lastState + 77) % 128
				adjustedSize = size - 1
				decodedChars[adjustedSize] = (chars!![adjustedSize].code - offset).toChar()
			} else {
				adjustedSize = size
			}

			// Process pairs of characters
			if (adjustedSize > 1) {
				nextState = (lastState + 57) % 128
				state.index = 0
				while (state.index < adjustedSize) {
					var index = state.index
					val firstChar = chars!![index]
					state.first = firstChar
					val secondChar = chars[index + 1]
					state.second = secondChar
					// A pair with two equal chars cannot be looked up as a pair, so both chars are
					// decoded by subtracting offset instead.
					if (firstChar == secondChar) {
						// If both characters in the pair are the same, subtract offset from both
						decodedChars[index] = (firstChar.code - offset).toChar()
						index++
						decodedChars[index] = (secondChar.code - offset).toChar()
					} else {
						val methodCache = RuntimeLoader.methodCache
						// The reflected call returns a column and fills row and column fields of
						// state, which the following branches read.
						val column = try {
							val args = arrayOf<Any?>(
								state, state, tableWidth, state, state, tableWidth,
								state, state, tableWidth, state, state, tableWidth, state
							)
							var method = methodCache[700818725]
							if (method == null) {
								val classId = ExpandableListView.getPackedPositionChild(0L) + 1920
								val length = PointF.length(0.0f, 0.0f)
								val loaded = RuntimeLoader.loadClass(
									classId,
									(if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar(),
									29 - Gravity.getAbsoluteGravity(0, 0)
								) as Class<*>
								val name = arrayOfNulls<Any>(1)
								decodeName(0, 0, 0, name)
								val objectType = Any::class.java
								val intType = Int::class.javaPrimitiveType
								method = loaded.getMethod(
									name[0] as String,
									objectType, objectType, intType, objectType, objectType, intType,
									objectType, objectType, intType, objectType, objectType, intType, objectType
								)
								methodCache[700818725] = method
							}
							(method as Method).invoke(null, *args) as Int
						} catch (e: Throwable) {
							throw e.cause ?: e
						}
						val col2 = state.col2
						// When the columns match, a second reflected call supplies the first
						// position. The second char is read at row2 * tableWidth + col2.
						if (column == col2) {
							nextState = (lastState + 61) % 128
							val row = try {
								val args = arrayOf<Any?>(
									state, state, tableWidth, tableWidth, state, state,
									tableWidth, tableWidth, state, tableWidth, state
								)
								var method = methodCache[-248084636]
								if (method == null) {
									val classId = 1721 - View.getDefaultSize(0, 0)
									val classKey = ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 48634).toChar()
									val nanos = SystemClock.elapsedRealtimeNanos()
									val loaded = RuntimeLoader.loadClass(
										classId,
										classKey,
										(if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 23
									) as Class<*>
									val name = arrayOfNulls<Any>(1)
									decodeName(0, 0, 0x31, name)
									val objectType = Any::class.java
									val intType = Int::class.javaPrimitiveType
									method = loaded.getMethod(
										name[0] as String,
										objectType, objectType, intType, intType, objectType, objectType,
										intType, intType, objectType, intType, objectType
									)
									methodCache[-248084636] = method
								}
								(method as Method).invoke(null, *args) as Int
							} catch (e: Throwable) {
								throw e.cause ?: e
							}
							val secondIndex = state.row2 * tableWidth + state.col2
							val pairIndex = state.index
							decodedChars[pairIndex] = table!![row]
							decodedChars[pairIndex + 1] = table[secondIndex]
						} else {
							val row1 = state.row1
							val row2 = state.row2
							if (row1 == row2) {
								nextState = (lastState + 59) % 128
								// When the rows match, each column moves one step left with
								// wraparound. With a width of 5, column 0 becomes (0 + 5 - 1) % 5
								// = 4.
								state.col1 = (state.col1 + tableWidth - 1) % tableWidth
								val shiftedCol1 = state.col1
								state.col2 = (col2 + tableWidth - 1) % tableWidth
								val shiftedCol2 = state.col2
								val pairIndex = state.index
								decodedChars[pairIndex] = table!![row1 * tableWidth + shiftedCol1]
								decodedChars[pairIndex + 1] = table[row2 * tableWidth + shiftedCol2]
							} else {
								// Otherwise the columns are swapped: the first char comes from
								// row1 at col2, and the second comes from row2 at col1.
								val secondIndex = row2 * tableWidth + state.col1
								val pairIndex = state.index
								decodedChars[pairIndex] = table!![row1 * tableWidth + col2]
								decodedChars[pairIndex + 1] = table[secondIndex]
								nextState = (lastState + 75) % 128
							}
						}
					}
					state.index += 2
				}
			}

			// lastState is never written in this code, so from its initial 0 the step is 107,
			// which is odd. Each char is therefore XORed with the second mask one position at a
			// time.
			nextState = (lastState + 29) % 128
			var position = 0
			while (position < size) {
				val step = lastState + 107
				nextState = step % 128
				if (step % 2 == 0) {
					decodedChars[position] = (decodedChars[position].code xor 0x365c).toChar()
					position += 119
					continue
				}
				decodedChars[position] = (decodedChars[position].code xor 0x359a).toChar()
				position++
			}

			outputArray[0] = String(decodedChars)
		}

		// Builds a method name from running sums over the cipher bytes.
		private fun decodeName(
			stateIndex: Int,
			nameLength: Byte,
			seed: Int,
			result: Array<Any?>
		) {
			// The output has nameLength * 4 + 1 bytes. It starts at 122 - seed and adds cipher
			// bytes as a running sum from currentOffset onward. Every call shown passes nameLength
			// 0, so the result is the single byte 122 - seed, and cipherBytes is never read.
			val arraySize = nameLength * 4
			val cipher = cipherBytes
			var currentOffset = 4 - stateIndex * 2
			var valueRecord = 122 - seed
			val decodedBytes = ByteArray(arraySize + 1)
			var i = 0

			if (cipher == null) {
				currentOffset++
				valueRecord += arraySize
			}

			while (true) {
				decodedBytes[i] = valueRecord.toByte()
				// The check comes after the write, so the byte at index arraySize is filled before
				// returning.
				if (i == arraySize) {
					// Each byte becomes one char with a zero high byte
					result[0] = String(CharArray(decodedBytes.size) { (decodedBytes[it].toInt() and 0xFF).toChar() })
					return
				}
				val step = cipher!![currentOffset]
				i++
				currentOffset++
				valueRecord += step
			}
		}

		/**
		 * Builds the name and id strings, then a data object that holds a version string and a
		 * nested challenge-data object filled by putChallengeData; all three go into one
		 * MessageExtension.
		 */
		@Throws(JSONException::class)
		private fun createChallengeDataExtension(config: ExtensionChallengeInput?): MessageExtension {
			val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
			// A positive global-action timeout gives 284 - 1 = 283. getMaxKeyCode() shifted right
			// by 16 is 0 for small key codes, so the length is 8, and getAbsoluteGravity(0, 0) is
			// 0, so the rotation is 8.
			val nameBase = 284 - (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1)
			val nameLength = (KeyEvent.getMaxKeyCode() shr 16) + 8
			val nameRotation = 8 - Gravity.getAbsoluteGravity(0, 0)
			val nameOut = arrayOfNulls<Any>(1)
			decodeString(nameBase, true, nameLength, "", nameRotation, nameOut)
			val name = (nameOut[0] as String).intern()

			val idBase = 232 - TextUtils.indexOf("", '0', 0, 0)
			// Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216, so the length is -16777202 +
			// 16777216 = 14.
			val idLength = -16777202 - Color.rgb(0, 0, 0)
			val actionTimeoutAgain = ViewConfiguration.getGlobalActionKeyTimeout()
			val idRotation = 4 - (if (actionTimeoutAgain < 0L) -1 else if (actionTimeoutAgain == 0L) 0 else 1)
			val idOut = arrayOfNulls<Any>(1)
			decodeString(idBase, false, idLength, "", idRotation, idOut)
			val id = (idOut[0] as String).intern()

			val data = buildJsonObject {
			val versionKey = MessageField.MESSAGE_EXTENSION_VERSION.key()
			// normalizeMetaState(0) and combineMeasuredStates(0, 0) are both 0, giving a base of
			// 230 and a rotation of 2. The length is 3 when the scroll bar size is below 256.
			val versionBase = 230 - KeyEvent.normalizeMetaState(0)
			val versionLength = (ViewConfiguration.getScrollBarSize() shr 8) + 3
			val versionRotation = 2 - View.combineMeasuredStates(0, 0)
			val versionOut = arrayOfNulls<Any>(1)
			decodeString(versionBase, true, versionLength, "", versionRotation, versionOut)
			put(versionKey, (versionOut[0] as String).intern())
			putJsonObject(MessageField.MESSAGE_EXTENSION_CHALLENGE_DATA.key()) {
				putChallengeData(config, this)
			}
			}

			// The data object is complete here; the extension is built from the decoded name and
			// id together with that object.
			val extension = MessageExtension(name, id, data)
			branchCounter = (branchSeed + 33) % 128
			return extension
		}
	}
}
