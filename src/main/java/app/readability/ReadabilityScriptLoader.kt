/*
 * Supplies text read from the app's assets through owner.context, picked by kind: 0 and 1 return
 * one file each, while any other kind returns readability.js followed by a self-invoking call to
 * getArticle().
 */
package app.readability

class ReadabilityScriptLoader(owner: readability.Readability, kind: Int) : () -> Any {

    private val owner = owner
    private val kind = kind

    override operator fun invoke(): Any {
        if (kind == 0) {
            return readAsset("readability/get_document.js")
        }
        if (kind == 1) {
            return readAsset("readability/style.css")
        }
        val sb = StringBuilder()
        sb.append(readAsset("readability/readability.js"))
        sb.append("\n")
        sb.append("(function () { return getArticle();})();")
        return sb.toString()
    }

    /**
     * Reads the whole asset as text and closes the reader; a missing asset throws from open.
     */
    private fun readAsset(fileName: String): String =
        owner.context.assets.open(fileName).bufferedReader().use { it.readText() }
}
