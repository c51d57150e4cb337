/*
 * Upper-case file extension names grouped into three allowed-format sets. Set lookups are
 * case-sensitive, so a lowercase "pdf" matches none of them.
 */
package dorvovia.app1111.DataEnum

object FileFormats {
    /**
     * BMP is in the image and attachment sets but not the common document set, while ZIP, RAR, XLS
     * and XLSX appear only among attachments.
     */
    const val JPG = "JPG"
    const val GIF = "GIF"
    const val PNG = "PNG"
    const val BMP = "BMP"
    const val ZIP = "ZIP"
    const val RAR = "RAR"
    const val DOC = "DOC"
    const val DOCX = "DOCX"
    const val XLS = "XLS"
    const val XLSX = "XLSX"
    const val PPT = "PPT"
    const val PPTX = "PPTX"
    const val PDF = "PDF"

    /**
     * 常見文件檔案格式
     */
    val COMMON_DOC_FORMATS = setOf(
        JPG, PNG, PDF, GIF, DOCX, DOC, PPTX, PPT
    )

    /**
     * 圖片類型
     */
    val IMAGE_ONLY_FORMATS = setOf(
        JPG, GIF, PNG, BMP
    )

    /**
     * 附加檔類型
     */
    val ATTACHMENT_FORMATS = setOf(
        JPG, GIF, PNG, BMP, ZIP, RAR, DOC, DOCX, XLS, XLSX, PPT, PPTX, PDF
    )
}
