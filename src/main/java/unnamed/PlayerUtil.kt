/*
 * Static helpers for AAC audio configuration building and parsing, status line parsing, a
 * timestamp reader over a byte reader, coroutine job cancellation and flow collection,
 * SDK-dependent Android permission and receiver calls, executor creation and stream copying. The
 * AAC methods share SAMPLING_RATES and CHANNEL_COUNTS, indexing them by the 4-bit fields read from
 * or written to the bit stream. parseAacAudioConfig relies on readAacSamplingFrequency for each
 * frequency field. The lazily filled Boolean? caches and the background executor are process-wide
 * mutable state; getBackgroundExecutor synchronizes its initialization, hasGoogleFeature does not.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Process
import android.text.TextUtils
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.ProtocolException
import java.util.Arrays
import java.util.HashSet
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

object PlayerUtil {

    /**
     * Null until the first getBackgroundExecutor call, which creates it; every later call returns
     * the same instance.
     */
    @JvmField
    var backgroundExecutor: ExecutorService? = null

    @JvmField
    var cachedNotificationFlag: Boolean? = null

    /**
     * Null means not yet queried; hasGoogleFeature fills it from the package manager and reuses it
     * while it is non-null.
     */
    @JvmField
    var cachedGoogleFeatureFlag: Boolean? = null

    @JvmField
    var cachedDeviceFlag: Boolean? = null

    @JvmField
    var cachedTunnelFlag: Boolean? = null

    /**
     * Position is the 4-bit sampling frequency index, so index 3 is 48000 and index 4 is 44100.
     * Indices 13 and up have no entry, and readAacSamplingFrequency treats 15 as an escape to an
     * explicit 24-bit rate.
     */
    @JvmField
    val SAMPLING_RATES = intArrayOf(
        96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000,
        7350
    )

    /**
     * Maps a 4-bit channel configuration to a channel count. -1 marks configurations that
     * parseAacAudioConfig rejects as malformed, and the count 8 appears at indices 7, 12 and 14.
     */
    @JvmField
    val CHANNEL_COUNTS = intArrayOf(0, 1, 2, 3, 4, 5, 6, 8, -1, -1, -1, 7, 8, -1, 8, -1)

    @JvmField
    val EXTRA_CODES = intArrayOf(13, 15, 14)

    @JvmStatic
    fun newBoundedExecutor(daemon: Boolean): ExecutorService {
        val threadFactory = WorkerThreadFactory(daemon)
        // Pool size stays within 2 to 4: 8 processors give min(7, 4) = 4, and 1 processor gives
        // min(0, 4) = 0, raised to 2.
        val corePoolSize = maxOf(2, minOf(Runtime.getRuntime().availableProcessors() - 1, 4))
        return Executors.newFixedThreadPool(corePoolSize, threadFactory)
    }

    /**
     * Finds both indices by linear search, keeping the last match, then packs them with object
     * type 2. Example: 44100 Hz stereo gives rateIndex 4 and channelIndex 2, so the bytes are 0x12
     * and 0x10. Eight channels match indices 7, 12 and 14 and end up as 14.
     */
    @JvmStatic
    fun buildAudioSpecificConfig(sampleRate: Int, channelCount: Int): ByteArray? {
        var channelIndex = -1
        var rateIndex = -1
        var index = 0
        while (index < 13) {
            if (sampleRate == SAMPLING_RATES[index]) {
                rateIndex = index
            }
            index++
        }
        for (candidate in 0 until 16) {
            if (channelCount == CHANNEL_COUNTS[candidate]) {
                channelIndex = candidate
            }
        }
        // An unknown rate or channel count calls fail and yields null instead of a config.
        if (rateIndex == -1 || channelIndex == -1) {
            ArgumentChecks.fail("Invalid sample rate or number of channels: $sampleRate, $channelCount")
            return null
        }
        return packAudioSpecificConfig(2, rateIndex, channelIndex)
    }

    /**
     * Lays out 5 bits of object type, 4 bits of rate index and 4 bits of channel config across two
     * bytes, leaving the low 3 bits of the second byte zero. The rate index straddles the
     * boundary: its top 3 bits end the first byte and its lowest bit starts the second. Values
     * wider than their fields are masked, not rejected.
     */
    @JvmStatic
    fun packAudioSpecificConfig(objectType: Int, rateIndex: Int, channelConfig: Int): ByteArray {
        return byteArrayOf(
            (objectType shl 3 and 248 or (rateIndex shr 1 and 7)).toByte(),
            (rateIndex shl 7 and 128 or (channelConfig shl 3 and 120)).toByte()
        )
    }

    @JvmStatic
    fun cancelJobWith(context: CoroutineContext, cancellationException: CancellationException) {
        val job = context[ContextKeys.JOB] as CoroutineJob?
        job?.cancel(cancellationException)
    }

    /**
     * Collects [flow] and returns the exception it failed with, or null when it completed.
     * Exceptions raised downstream or by the cancellation of the current job are rethrown.
     */
    @JvmStatic
    suspend fun collectAndRethrow(flow: SourceFlow, collector: FlowCollector<Any?>): Throwable? {
        // Shared with DownstreamTrackingCollector; the catch block compares the caught exception
        // against what it holds.
        val flowExceptionNode = ValueRef()

        try {
            flow.collect(DownstreamTrackingCollector(collector, flowExceptionNode))
            return null
        } catch (th: Throwable) {
            // The exception is rethrown unchanged when it is the one recorded in the node or the
            // current job's own cancellation exception; any other is either returned or combined
            // with the recorded one.
            val cause = flowExceptionNode.value as Throwable?
            if (cause == null || !cause.equals(th)) {
                val job = coroutineContext[ContextKeys.JOB] as CoroutineJob?
                val cancellation = if (job != null && job.isCancelled()) job.cancellationException() else null

                if (cancellation == null || !cancellation.equals(th)) {
                    // Neither recorded nor the job's cancellation, so the failure came from the
                    // flow and is returned for the caller to judge, as FlowOperator's retry loop
                    // does.
                    if (cause == null) return th
                    // When a recorded exception differs from the caught one, the one that is not a
                    // CancellationException is thrown with the other attached as suppressed.
                    if (th is CancellationException) {
                        cause.addSuppressed(th)
                        throw cause
                    }
                    th.addSuppressed(cause)
                    throw th
                }
            }
            throw th
        }
    }

    @JvmStatic
    fun checkNoNullElements(count: Int, elements: Array<Any?>) {
        var index = 0
        while (true) {
            if (index >= count) {
                index = -1
                break
            } else if (elements[index] == null) {
                break
            } else {
                index++
            }
        }
        if (index != -1) {
            NullChecks.fail("at index $index")
        }
    }

    @JvmStatic
    fun checkSelfPermission(context: Context, permission: String?): Int {
        if (permission == null) {
            NullChecks.fail("permission must be non-null")
            return 0
        }
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || !TextUtils.equals(Manifest.permission.POST_NOTIFICATIONS, permission)) {
            context.checkPermission(permission, Process.myPid(), Process.myUid())
        } else {
            if (NotificationManagerWrapper(context).manager.areNotificationsEnabled()) 0 else -1
        }
    }

    @JvmStatic
    fun clampDouble(value: Double, upperBound: Double): Double {
        return maxOf(0.0, minOf(upperBound, value))
    }

    @JvmStatic
    fun clampLong(value: Long, minimumValue: Long, maximumValue: Long): Long {
        return if (minimumValue > maximumValue) {
            throw IllegalArgumentException(
                "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue."
            )
        } else if (value < minimumValue) minimumValue else if (value > maximumValue) maximumValue else value
    }

    @JvmStatic
    @Throws(IOException::class)
    fun copyStream(inputStream: InputStream, outputStream: OutputStream, bufferSize: Int): Long {
        val buffer = ByteArray(bufferSize)
        var read = inputStream.read(buffer)
        var total = 0L
        while (read >= 0) {
            outputStream.write(buffer, 0, read)
            total += read.toLong()
            read = inputStream.read(buffer)
        }
        return total
    }

    @JvmStatic
    fun ensureSafeFlow(flow: UpstreamFlow): UpstreamFlow {
        return when (flow) {
            is StateSource -> flow
            is DistinctFlow -> flow
            else -> DistinctFlow(flow)
        }
    }

    @JvmStatic
    fun ensureActive(context: CoroutineContext) {
        val job = context[ContextKeys.JOB] as CoroutineJob?
        if (job != null && !job.isActive()) {
            throw job.cancellationException()
        }
    }

    @JvmStatic
    fun convertRequest(request: Request): RequestSnapshot {
        return RequestSnapshot(request.primaryValue, request.secondaryValue)
    }

    @JvmStatic
    @Synchronized
    fun getBackgroundExecutor(): Executor {
        if (backgroundExecutor == null) {
            val platformSummary = PlatformInfo.summary
            backgroundExecutor = Executors.newSingleThreadExecutor(NamedThreadFactory("ExoPlayer:BackgroundExecutor", 1))
        }
        return backgroundExecutor!!
    }

    @JvmStatic
    @Throws(MediaParseException::class)
    fun readAacSamplingFrequency(bitReader: BitReader): Int {
        val frequencyIndex = bitReader.readBits(4)
        if (frequencyIndex == 15) {
            if (bitReader.bitsLeft() < 24) throw MediaParseException.malformed(null, "AAC header insufficient data")
            return bitReader.readBits(24)
        } else if (frequencyIndex < 13) {
            return SAMPLING_RATES[frequencyIndex]
        } else {
            throw MediaParseException.malformed(null, "AAC header wrong Sampling Frequency Index")
        }
    }

    @JvmStatic
    fun invokeOnCancel(job: CoroutineJob, immediately: Boolean, listener: CompletionListener): RegistrationHandle {
        return if (job is DefaultCoroutineJob) {
            job.attachCompletionListener(immediately, listener)
        } else {
            job.invokeOnCompletion(listener.onCancelling(), immediately, listener::invoke)
        }
    }

    @JvmStatic
    fun hasGoogleFeature(context: Context): Boolean {
        if (cachedGoogleFeatureFlag == null) {
            cachedGoogleFeatureFlag = context.packageManager.hasSystemFeature("cn.google")
        }
        return cachedGoogleFeatureFlag == true && (!SdkChecks.isRecentSdk() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
    }

    @JvmStatic
    @Throws(ProtocolException::class)
    fun parseHttpStatusLine(statusLine: String): HttpStatusLine {
        val version: HttpProtocol
        val messageStartIndex: Int

        if (statusLine.startsWith("HTTP/1.")) {
            when {
                statusLine.length >= 9 && statusLine[8] == ' ' -> {
                    version = when (statusLine[7]) {
                        '0' -> HttpProtocol.HTTP_1_0
                        '1' -> HttpProtocol.HTTP_1_1
                        else -> throw ProtocolException("Unexpected status line: $statusLine")
                    }
                }
                else -> throw ProtocolException("Unexpected status line: $statusLine")
            }
            messageStartIndex = 9
        } else if (statusLine.startsWith("ICY ")) {
            version = HttpProtocol.HTTP_1_0
            messageStartIndex = 4
        } else if (statusLine.startsWith("SOURCETABLE ")) {
            version = HttpProtocol.HTTP_1_1
            messageStartIndex = 12
        } else {
            throw ProtocolException("Unexpected status line: $statusLine")
        }

        // Three code characters must follow the prefix. A line ending right after them yields an
        // empty message.
        if (statusLine.length < messageStartIndex + 3) throw ProtocolException("Unexpected status line: $statusLine")

        val statusCode = statusLine.substring(messageStartIndex, messageStartIndex + 3).toIntOrNull()
            ?: throw ProtocolException("Unexpected status line: $statusLine")

        val codeEndIndex = messageStartIndex + 3

        val message = if (statusLine.length > codeEndIndex) {
            // Anything after the code must begin with a space, which is dropped from the message.
            if (statusLine[codeEndIndex] != ' ') {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            statusLine.substring(messageStartIndex + 4)
        } else {
            ""
        }

        return HttpStatusLine(statusCode, 15, version, message)
    }

    @JvmStatic
    fun parseAacAudioConfig(bitReader: BitReader, readFullConfig: Boolean): AacConfig {
        val rawType = bitReader.readBits(5)
        val objectType = if (rawType == 31) {
            bitReader.readBits(6) + 32
        } else {
            rawType
        }

        val firstSampleRate = readAacSamplingFrequency(bitReader)
        val channelBits = bitReader.readBits(4)
        val codecs = "mp4a.40.$objectType"

        var sampleRate = firstSampleRate
        var channelConfig = channelBits

        // Object types 5 and 29 are followed by a second sampling frequency and object type
        val finalObjectType: Int = if (objectType == 5 || objectType == 29) {
            val extensionSampleRate = readAacSamplingFrequency(bitReader)
            val secondRawType = bitReader.readBits(5)
            val secondType = if (secondRawType == 31) bitReader.readBits(6) + 32 else secondRawType
            // A fresh channel configuration is read only when the second type is 22; otherwise the
            // first one stays.
            channelConfig = if (secondType == 22) bitReader.readBits(4) else channelConfig
            sampleRate = extensionSampleRate
            secondType
        } else {
            objectType
        }

        // With readFullConfig false, none of the following field checks or skips run.
        if (readFullConfig) {
            when (finalObjectType) {
                1, 2, 3, 4, 6, 7, 17, 19, 20, 21, 22, 23 -> {}
                else -> throw MediaParseException.unsupported("Unsupported audio object type: $finalObjectType")
            }
            // A set frameLengthFlag only logs a warning; the next flag, when set, skips a 14-bit
            // field.
            if (bitReader.readBit()) {
                Logger.warn("AacUtil", "Unexpected frameLengthFlag = 1")
            }
            if (bitReader.readBit()) {
                bitReader.skipBits(14)
            }
            val extensionFlag = bitReader.readBit()
            // Configuration 0 is refused only on this path. Without readFullConfig it reaches the
            // table lookup, where index 0 gives 0 channels.
            if (channelConfig == 0) {
                throw UnsupportedOperationException()
            }
            if (finalObjectType == 6 || finalObjectType == 20) {
                bitReader.skipBits(3)
            }
            if (extensionFlag) {
                if (finalObjectType == 22) {
                    bitReader.skipBits(16)
                }
                if (finalObjectType == 17 || finalObjectType == 19 || finalObjectType == 20 || finalObjectType == 23) {
                    bitReader.skipBits(3)
                }
                bitReader.skipBits(1)
            }
            // Only these object types carry a 2-bit epConfig, and values 2 and 3 are unsupported.
            when (finalObjectType) {
                17, 19, 20, 21, 22, 23 -> {
                    val epConfig = bitReader.readBits(2)
                    if (epConfig == 2 || epConfig == 3) {
                        throw MediaParseException.unsupported("Unsupported epConfig: $epConfig")
                    }
                }
                else -> {}
            }
        }

        // A configuration that maps to -1, such as 8, ends in a malformed-data exception.
        val channelCount = CHANNEL_COUNTS[channelConfig]
        if (channelCount != -1) {
            return AacConfig(sampleRate, channelCount, codecs)
        }
        throw MediaParseException.malformed(null, null)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun readAllBytes(inputStream: InputStream): ByteArray {

        // Starts the buffer at the larger of 8192 and available(), so a small estimate does not
        // shrink it; the buffer still grows as copyStream writes.
        ByteArrayOutputStream(maxOf(8192, inputStream.available())).run {
            copyStream(inputStream, this, 8192)
            return toByteArray()
        }
    }

    @JvmStatic
    fun parseAdtsTimestamp(reader: ByteReader, position: Int, expectedId: Int): Long {
        reader.setPosition(position)
        if (reader.bytesLeft() < 5) return -9223372036854775807L
        val header = reader.readInt()
        if (header and 0x800000 != 0) return -9223372036854775807L
        if ((header and 0x1fff00) shr 8 != expectedId) return -9223372036854775807L
        // Bit 32 of the header must be set, one byte must be at least 7, at least 7 bytes must
        // remain, and the next byte must have bit 16 set. Each readUnsignedByte advances the
        // reader and runs only if the earlier conditions hold, so the order matters.
        if ((header and 32) != 0 && reader.readUnsignedByte() >= 7 && reader.bytesLeft() >= 7 && (reader.readUnsignedByte() and 16) == 16) {
            // Assembles a 33-bit value from the next five bytes
            val bytes = ByteArray(6)
            // Six bytes are consumed but only five feed the value, and the fifth adds just its top
            // bit. Example: bytes 0, 0, 0, 1, 128 give 2 + 1 = 3.
            reader.readBytes(bytes, 0, 6)
            return (bytes[0].toLong() and 255) shl 25 or
                    ((bytes[1].toLong() and 255) shl 17) or
                    ((bytes[2].toLong() and 255) shl 9) or
                    ((bytes[3].toLong() and 255) shl 1) or
                    ((bytes[4].toLong() and 255) shr 7)
        }
        return -9223372036854775807L
    }

    @JvmStatic
    fun registerReceiverCompat(context: Context, broadcastReceiver: BroadcastReceiver, intentFilter: IntentFilter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ReceiverCompat.registerForApi33(context, broadcastReceiver, intentFilter)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ReceiverCompat.registerForApi26(context, broadcastReceiver, intentFilter)
        } else {
            context.registerReceiver(broadcastReceiver, intentFilter, null, null)
        }
    }

    @JvmStatic
    fun requestPermissionsCompat(activity: Activity, requested: Array<String?>, requestCode: Int) {
        var permissions = requested
        val removedIndices = HashSet<Int>()
        for (index in permissions.indices) {
            if (TextUtils.isEmpty(permissions[index])) {
                ArgumentChecks.fail("Permission request for permissions ${Arrays.toString(permissions)} must not contain null or empty values")
                return
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && TextUtils.equals(permissions[index], Manifest.permission.POST_NOTIFICATIONS)) {
                removedIndices.add(Integer.valueOf(index))
            }
        }
        val size = removedIndices.size
        // The original array is reused when nothing is removed.
        val filtered = if (size > 0) arrayOfNulls<String>(permissions.size - size) else permissions
        if (size > 0) {
            if (size == permissions.size) {
                return
            }
            var target = 0
            for (index in permissions.indices) {
                if (!removedIndices.contains(index)) {
                    filtered[target] = permissions[index]
                    target++
                }
            }
            permissions = filtered
        }
        activity.requestPermissions(permissions, requestCode)
    }

    @JvmStatic
    fun withStep(range: IntInterval, step: Int): SteppedRange {
        if (step > 0) {
            return SteppedRange(range.first, range.last, if (range.step > 0) step else -step)
        }
        throw IllegalArgumentException("Step must be positive, was: $step.")
    }

    @JvmStatic
    fun rangeUntil(start: Int, endExclusive: Int): IntInterval {
        if (endExclusive > Integer.MIN_VALUE) {
            return IntInterval(start, endExclusive - 1, 1)
        }
        val empty = IntInterval.EMPTY
        return IntInterval.EMPTY
    }
}
