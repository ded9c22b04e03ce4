/*
 * Rebuilds an HttpCookie from a hex string. decode turns each pair of hex digits into a byte,
 * opens an object stream on those bytes and lets readObject fill the transient cookie field.
 * writeObject writes the same fields in the same order, so the two methods must change together.
 * If the order differs, every field after the first mismatch is read wrongly.
 */
package com.meltarix.portal.android.mail.tracking.adtracker

import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import java.net.HttpCookie
import timber.log.Timber

class SerializableHttpCookie : Serializable {

    @Transient var cookie: HttpCookie? = null

    fun decode(cookieString: String): HttpCookie? {
        // Two hex characters make one byte, so a 12-character string gives 6 bytes.
        val bytes = cookieString.length / 2
        val cookieBytes = ByteArray(bytes)

        // Each pair of hex digits forms one byte
        for (i in 0 until cookieString.length step 2) {
            // The high digit is shifted left by four and the low digit is added. For "ab": 10 shl
            // 4 + 11 = 171, which is stored as the byte -85.
            cookieBytes[i / 2] = (((cookieString[i].digitToIntOrNull(16) ?: -1) shl 4) + cookieString[i + 1].digitToIntOrNull(16)!!).toByte()
        }
        // Stream failures are only logged. decode then returns whatever cookie holds, which may be
        // null, or a cookie with only some fields set if reading stopped partway.
        try {
            val objectInputStream = ObjectInputStream(ByteArrayInputStream(cookieBytes))
            this.readObject(objectInputStream)
        } catch (e: IOException) {
            Timber.d(e, "IOException in decodeCookie")
        } catch (e: ClassNotFoundException) {
            Timber.d(e, "ClassNotFoundException in decodeCookie")
        }

        return cookie
    }

    @Throws(IOException::class, ClassNotFoundException::class)
    fun readObject(objectInputStream: ObjectInputStream) {
        // Name and value are read first because the HttpCookie constructor needs them.
        cookie = HttpCookie(objectInputStream.readObject() as String, objectInputStream.readObject() as String)
        cookie!!.comment = objectInputStream.readObject() as String?
        cookie!!.commentURL = objectInputStream.readObject() as String?
        cookie!!.domain = objectInputStream.readObject() as String?
        cookie!!.maxAge = objectInputStream.readLong()
        cookie!!.path = objectInputStream.readObject() as String?
        cookie!!.portlist = objectInputStream.readObject() as String?
        cookie!!.version = objectInputStream.readInt()
        cookie!!.secure = objectInputStream.readBoolean()
        cookie!!.discard = objectInputStream.readBoolean()
        cookie!!.isHttpOnly = objectInputStream.readBoolean()
    }

    @Throws(IOException::class)
    fun writeObject(objectOutputStream: ObjectOutputStream) {
        objectOutputStream.writeObject(cookie!!.name)
        objectOutputStream.writeObject(cookie!!.value)
        objectOutputStream.writeObject(cookie!!.comment)
        objectOutputStream.writeObject(cookie!!.commentURL)
        objectOutputStream.writeObject(cookie!!.domain)
        objectOutputStream.writeLong(cookie!!.maxAge)
        objectOutputStream.writeObject(cookie!!.path)
        objectOutputStream.writeObject(cookie!!.portlist)
        objectOutputStream.writeInt(cookie!!.version)
        objectOutputStream.writeBoolean(cookie!!.secure)
        objectOutputStream.writeBoolean(cookie!!.discard)
        objectOutputStream.writeBoolean(cookie!!.isHttpOnly)
    }
}
