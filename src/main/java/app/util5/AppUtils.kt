/*
 * Static helpers with separate jobs: an advertising-id query that waits on a shared lock and
 * registers a content observer once, preference writes that try a reflective apply before falling
 * back to commit, typed preference reads chosen by the default's type, array range helpers, and a
 * reader for a table of offset and length pairs. Subclasses add pause and resume hooks and a
 * per-item type mapping.
 */
package app.util5

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Environment
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import app.common.DataHolder
import app.path.TimelineItem
import app.vms.VmsClient
import cache.CacheManager
import com.jaldavan.base.base.BaseApplication
import download.DownloadItem
import observer.IdObserver
import player.VideoPlayerType
import transform.BitSource
import java.lang.reflect.InvocationTargetException

abstract class AppUtils {
    companion object {
        @JvmField
        var initialized: Boolean = false
        @JvmField
        var sdkHelper: SdkHelper? = null
        @JvmField
        var application: BaseApplication? = null

        /**
         * Returns null when support cannot be confirmed; otherwise it returns the cached id at
         * once or asks for it and waits.
         */
        @JvmStatic
        fun queryOaid(context: Context): String? {
            if (VmsClient.checkSupported(context) == null) return null
            val oaidValue: String? = VmsClient.oaid
            if (oaidValue != null) {
                VmsClient.notifyOaid(0, oaidValue)
                return VmsClient.oaid
            } else {
                // Object.wait needs the monitor of VmsClient.lock, so the request and the wait
                // share one synchronized block; the wait returns early if that monitor is
                // notified.
                synchronized(VmsClient.lock) {
                    VmsClient.requestOaid(0)
                    // Waits up to 2 s for the id to be delivered
                    val start = SystemClock.uptimeMillis()
                    try {
                        (VmsClient.lock as java.lang.Object).wait(2000)
                    } catch (e: InterruptedException) {
                        Log.e("VMS_SDK_Client", "queryId: lock error")
                    }
                    // Elapsed time of 2000 ms or more means the wait ran out instead of being
                    // woken, which is only logged.
                    if (SystemClock.uptimeMillis() - start >= 2000) {
                        Log.d("VMS_SDK_Client", "query timeout")
                    }
                }
                // Double-checked under the class lock, so concurrent callers register at most one
                // observer.
                if (VmsClient.oaidObserver == null) {
                    val appContext = VmsClient.appContext
                    synchronized(VmsClient::class.java) {
                        if (VmsClient.oaidObserver == null) {
                            val client = VmsClient.instance
                            val observer = IdObserver(1, null)
                            observer.client = client
                            observer.type = 0
                            VmsClient.oaidObserver = observer
                            appContext.contentResolver.registerContentObserver(
                                Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID"),
                                true,
                                VmsClient.oaidObserver
                            )
                        }
                    }
                }
                // The id can still be null here if nothing arrived within the wait.
                VmsClient.notifyOaid(0, VmsClient.oaid)
                return VmsClient.oaid
            }
        }

        @JvmStatic
        fun isExternalStorageReady(): Boolean {
            val state = Environment.getExternalStorageState()
            // True only for a non-empty state that is mounted or mounted read-only and a non-null
            // storage directory.
            return !(state == null || state.isEmpty()) && (Environment.MEDIA_MOUNTED == state || Environment.MEDIA_MOUNTED_READ_ONLY == state) && Environment.getExternalStorageDirectory() != null
        }

        @JvmStatic
        fun matchesFrom(arr: Array<Any?>, offset: Int, len: Int, other: List<*>): Boolean {
            if (len == other.size) {
                for (i in 0 until len) {
                    if (arr[offset + i] != other[i]) return false
                }
                return true
            }
            return false
        }

        @JvmStatic
        fun nullifyRange(from: Int, to: Int, arr: Array<Any?>) {
            // From is inclusive and to exclusive; from >= to changes nothing.
            for (i in from until to) arr[i] = null
        }

        @JvmStatic
        fun collectionToString(arr: Array<Any?>, offset: Int, len: Int, parent: CacheManager): String {
            val sb = StringBuilder(2 + 3 * len)
            sb.append("[")
            for (i in 0 until len) {
                if (i > 0) sb.append(", ")
                val value = arr[offset + i]
                // Self-reference prints a marker instead of recursing, so a collection holding
                // itself does not overflow the stack; len 0 yields "[]".
                sb.append(if (value === parent) "(this Collection)" else value)
            }
            sb.append("]")
            return sb.toString()
        }

        @JvmStatic
        fun readSparseTable(reader: BitSource): DataHolder {
            // Reads a size-prefixed segment of entries, each an offset and a length followed by
            // two skipped units.
            reader.skip(1)
            val segmentSize = reader.readSize()
            val segmentBound = reader.position + segmentSize.toLong()
            // Integer division sets the array capacity, for example size 36 gives 36 / 9 / 2 = 2
            // entries.
            val entryCount = (segmentSize / 9 / 2)
            var segments = LongArray(entryCount)
            var lengths = LongArray(entryCount)

            for (i in 0 until entryCount) {
                val offset = reader.readLong()
                // An offset of -1 ends the table early, and both arrays are cut to the entries
                // read so far.
                if (offset != -1L) {
                    segments[i] = offset
                    lengths[i] = reader.readLong()
                    reader.skip(2)
                } else {
                    segments = segments.copyOf(i)
                    lengths = lengths.copyOf(i)
                    break
                }
            }
            // Skips to the segment end that was computed before the loop, so the reader always
            // leaves at the same place however many entries were read.
            reader.skip((segmentBound - reader.position).toInt())
            return DataHolder(4, segments, lengths)
        }

        @JvmStatic
        fun clearPreferences(application: BaseApplication, name: String) {
            val editor = application.getSharedPreferences(name, Context.MODE_PRIVATE).edit()
            editor.clear()
            try {
                // The reflective apply returns right away, avoiding a second write; a null method
                // or an exception from invoking it falls through to commit.
                val applyMethod = VideoPlayerType.applyMethod
                if (applyMethod != null) {
                    applyMethod.invoke(editor)
                    return
                }
            } catch (e: IllegalArgumentException) {
            } catch (e: IllegalAccessException) {
            } catch (e: InvocationTargetException) {
            }

            // A synchronous fallback write.
            editor.commit()
        }

        @JvmStatic
        fun putPreference(context: Context, prefsName: String, key: String, value: Any?) {
            // A null value writes nothing; types outside the five supported ones are stored as
            // their toString.
            value?.let {
                val editor = context.getSharedPreferences(prefsName, Context.MODE_MULTI_PROCESS).edit()
                when (value) {
                    is String -> editor.putString(key, value)
                    is Int -> editor.putInt(key, value)
                    is Boolean -> editor.putBoolean(key, value)
                    is Float -> editor.putFloat(key, value)
                    is Long -> editor.putLong(key, value)
                    else -> editor.putString(key, value.toString())
                }
                try {
                    val applyMethod = VideoPlayerType.applyMethod
                    if (applyMethod != null) {
                        applyMethod.invoke(editor)
                        return
                    }
                } catch (e: IllegalArgumentException) {
                } catch (e: IllegalAccessException) {
                } catch (e: InvocationTargetException) {
                }

                editor.commit()
            }
        }

        @JvmStatic
        fun getPreference(context: Context?, name: String?, key: String?, defaultValue: Any?): Any? {
            var pref: SharedPreferences? = null
            try {
                pref = context?.getSharedPreferences(name, Context.MODE_MULTI_PROCESS)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // With no preferences object, a supported default is returned unchanged and any other
            // default gives null.
            if (pref == null) return if (defaultValue is String || defaultValue is Int || defaultValue is Boolean || defaultValue is Float || defaultValue is Long) defaultValue else null
            // The type of defaultValue picks the getter; an unsupported type, including null,
            // gives null.
            return when (defaultValue) {
                is String -> pref!!.getString(key, defaultValue as String)
                is Int -> pref!!.getInt(key, defaultValue as Int)
                is Boolean -> pref!!.getBoolean(key, defaultValue as Boolean)
                is Float -> pref!!.getFloat(key, defaultValue as Float)
                is Long -> pref!!.getLong(key, defaultValue as Long)
                else -> null
            }
        }

        @JvmStatic
        fun containsItemId(itemId: String?, list: ArrayList<DownloadItem?>?): Boolean {
            // A null list or an empty itemId gives false; every element in the list must be
            // non-null.
            return if (list != null && !TextUtils.isEmpty(itemId)) {
                val iterator = list.iterator()
                for (item in iterator) {
                    if (itemId == item!!.itemId) return true
                }
                false
            } else false
        }
    }

    /**
     * No-op hooks that subclasses may override.
     */
    open fun onPause() {}
    open fun onResume() {}
    abstract fun resolveType(item: TimelineItem): Int
}
