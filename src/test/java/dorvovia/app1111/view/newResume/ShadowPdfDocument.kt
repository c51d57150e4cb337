package dorvovia.app1111.view.newResume

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfDocument
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.util.zip.DeflaterOutputStream
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import org.robolectric.util.reflector.Accessor
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * The device's PDF writer (android.graphics.pdf.PdfDocument, native Skia code that Robolectric doesn't replace):
 * each page started gets a canvas on a white bitmap of the page's size, clipped and moved to its content rect as
 * Skia's page canvas is; finishing the page keeps that bitmap; writeTo writes a plain PDF 1.4 with one page per
 * finished page (MediaBox of the page's size), each showing its bitmap as one RGB image (Flate) over the whole page.
 * What the image holds is what Robolectric's Canvas draws into a bitmap: the drawing itself in NATIVE graphics
 * mode, a white page in LEGACY mode (its canvas records draws but paints no scaled bitmap). The document's own
 * checks (closed, unfinished page, page lists) stay PdfDocument's. Named in robolectric.properties, as every
 * shadow of the tests is, so that all tests share one sandbox.
 */
@Implements(PdfDocument::class)
class ShadowPdfDocument {
    @RealObject
    private lateinit var real: PdfDocument

    @ForType(PdfDocument::class)
    private interface Real {
        @Direct
        fun throwIfClosed()

        @Direct
        fun throwIfCurrentPageNotFinished()

        @Accessor("mCurrentPage")
        fun setCurrentPage(page: PdfDocument.Page?)
    }

    private class Drawn(val width: Int, val height: Int, val bitmap: Bitmap)

    private var current: Drawn? = null
    private val finished = ArrayList<Drawn>()

    @Implementation
    protected fun nativeCreateDocument(): Long = 1L

    @Implementation
    fun startPage(pageInfo: PdfDocument.PageInfo?): PdfDocument.Page {
        val doc = reflector(Real::class.java, real)
        doc.throwIfClosed()
        doc.throwIfCurrentPageNotFinished()
        requireNotNull(pageInfo) { "page cannot be null" }
        val bitmap = Bitmap.createBitmap(pageInfo.pageWidth, pageInfo.pageHeight, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        val content = pageInfo.contentRect
        val canvas = Canvas(bitmap)
        canvas.clipRect(content)
        canvas.translate(content.left.toFloat(), content.top.toFloat())
        val page = ReflectionHelpers.callConstructor(
            PdfDocument.Page::class.java,
            ClassParameter.from(Canvas::class.java, canvas),
            ClassParameter.from(PdfDocument.PageInfo::class.java, pageInfo)
        )
        doc.setCurrentPage(page)
        current = Drawn(pageInfo.pageWidth, pageInfo.pageHeight, bitmap)
        return page
    }

    @Implementation
    protected fun nativeFinishPage(document: Long) {
        current?.let { finished.add(it) }
        current = null
    }

    @Implementation
    protected fun nativeWriteTo(document: Long, out: OutputStream, chunk: ByteArray) {
        val pdf = PdfWriter()
        val pages = finished.map { page ->
            val image = pdf.add(
                "<</Type/XObject/Subtype/Image/Width ${page.width}/Height ${page.height}/ColorSpace/DeviceRGB" +
                    "/BitsPerComponent 8/Filter/FlateDecode",
                rgb(page.bitmap)
            )
            val draw = "q ${page.width} 0 0 ${page.height} 0 0 cm /Im0 Do Q".toByteArray(Charsets.ISO_8859_1)
            val contents = pdf.add("<<", draw)
            // the page tree is object 1, written last
            pdf.add("<</Type/Page/Parent 1 0 R/MediaBox[0 0 ${page.width} ${page.height}]" +
                "/Resources<</XObject<</Im0 $image 0 R>>>>/Contents $contents 0 R>>")
        }
        out.write(pdf.finish(pages))
    }

    @Implementation
    protected fun nativeClose(document: Long) {
        finished.clear()
        current = null
    }

    /** The bitmap's pixels as RGB bytes, row by row from the top, deflated. */
    private fun rgb(bitmap: Bitmap): ByteArray {
        val w = bitmap.width
        val h = bitmap.height
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        val raw = ByteArray(w * h * 3)
        pixels.forEachIndexed { i, p ->
            raw[i * 3] = (p shr 16).toByte()
            raw[i * 3 + 1] = (p shr 8).toByte()
            raw[i * 3 + 2] = p.toByte()
        }
        return ByteArrayOutputStream().also { DeflaterOutputStream(it).use { d -> d.write(raw) } }.toByteArray()
    }

    /** Numbered objects, then the cross-reference table and trailer; object 1 is the page tree, 2 the catalog. */
    private class PdfWriter {
        private val objects = arrayListOf<ByteArray>(ByteArray(0), ByteArray(0))

        /** Adds a dictionary (closed here), or a stream of [data] when given; returns its number. */
        fun add(dict: String, data: ByteArray? = null): Int {
            val body = ByteArrayOutputStream()
            if (data == null) {
                body.write(dict.toByteArray(Charsets.ISO_8859_1))
            } else {
                body.write("$dict/Length ${data.size}>>\nstream\n".toByteArray(Charsets.ISO_8859_1))
                body.write(data)
                body.write("\nendstream".toByteArray(Charsets.ISO_8859_1))
            }
            objects.add(body.toByteArray())
            return objects.size
        }

        fun finish(pages: List<Int>): ByteArray {
            objects[0] = "<</Type/Pages/Kids[${pages.joinToString(" ") { "$it 0 R" }}]/Count ${pages.size}>>".toByteArray(Charsets.ISO_8859_1)
            objects[1] = "<</Type/Catalog/Pages 1 0 R>>".toByteArray(Charsets.ISO_8859_1)
            val out = ByteArrayOutputStream()
            fun text(s: String) = out.write(s.toByteArray(Charsets.ISO_8859_1))
            text("%PDF-1.4\n")
            val offsets = objects.mapIndexed { i, body ->
                val at = out.size()
                text("${i + 1} 0 obj\n")
                out.write(body)
                text("\nendobj\n")
                at
            }
            val xref = out.size()
            text("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
            offsets.forEach { text(String.format(java.util.Locale.ROOT, "%010d 00000 n \n", it)) }
            text("trailer\n<</Size ${objects.size + 1}/Root 2 0 R>>\nstartxref\n$xref\n%%EOF\n")
            return out.toByteArray()
        }
    }
}
