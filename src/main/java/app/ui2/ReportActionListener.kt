/*
 * Serves four buttons of a ReportViewerFragment with one listener class chosen by kind: go back,
 * print the PDF, share its URL, or tell the user where the file was saved.
 */
package app.ui2

import android.content.Intent
import android.print.PrintManager
import android.view.View
import app.download2.showToastAsync
import com.garlato.snipbackai.R

internal class ReportActionListener(private val fragment: ReportViewerFragment, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.requireActivity().supportFragmentManager.popBackStack()
            1 -> {
                val printManager = fragment.getContext()?.getSystemService("print") as PrintManager
                val printJobName = "${fragment.getContext()?.getString(R.string.app_name)} Document"
                // With no pdfPath the click does nothing; otherwise the file is handed to the
                // print framework through PdfPrintAdapter.
                val path = fragment.pdfPath ?: return
                printManager.print(printJobName, PdfPrintAdapter(fragment.requireActivity(), path), null)
            }
            2 -> {
                // Sends only the URL, as plain text, and only once the report has been downloaded.
                if (!fragment.pdfUrl.isNullOrEmpty() && fragment.downloaded) {
                    val shareIntent = Intent("android.intent.action.SEND")
                    shareIntent.setType("text/plain")
                    shareIntent.putExtra("android.intent.extra.TEXT", fragment.pdfUrl)
                    fragment.requireContext().startActivity(Intent.createChooser(shareIntent, "Share game report"))
                }
            }
            else -> {
                // The toast shows the downloadFile location, not pdfPath, and only once downloaded
                // is set.
                if (!fragment.pdfPath.isNullOrEmpty() && fragment.downloaded) {
                    fragment.getContext()?.let {
                        showToastAsync(it, "File downloaded to ${fragment.downloadFile.getAbsolutePath()}", true)
                    }
                }
            }
        }
    }
}
