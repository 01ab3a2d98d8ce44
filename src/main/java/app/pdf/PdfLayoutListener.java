/*
 * Receives PDF view layout setup, current page number, and scroll updates.
 */
package app.pdf;

import com.github.barteksc.pdfviewer.PDFView;

public interface PdfLayoutListener
{

    void setupLayout(PDFView pdfview);

    void setPageNum(int pageNum);

    void setScroll(float scroll);

}
