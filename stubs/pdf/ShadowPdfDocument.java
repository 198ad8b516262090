package pdf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the framework's PDF renderer, which the host (Robolectric) lacks: a shadow of
 * PdfDocument whose pages hand out a Canvas of the page's size that keeps the text drawn on it,
 * and whose writeTo writes each text at its position into a PDF, through PDFBox.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    private final List<PageCanvas> pages = new ArrayList<>();

    @Implementation
    protected void __constructor__() {
    }

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo pageInfo) throws ReflectiveOperationException {
        Constructor<PdfDocument.Page> constructor =
                PdfDocument.Page.class.getDeclaredConstructor(Canvas.class, PdfDocument.PageInfo.class);
        constructor.setAccessible(true);
        return constructor.newInstance(new PageCanvas(pageInfo.getPageWidth(), pageInfo.getPageHeight()), pageInfo);
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        pages.add((PageCanvas) page.getCanvas());
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        try (PDDocument document = new PDDocument()) {
            PDType1Font font = new PDType1Font(Standard14Fonts.FontName.HELVETICA);
            for (PageCanvas canvas : pages) {
                PDPage page = new PDPage(new PDRectangle(canvas.getWidth(), canvas.getHeight()));
                document.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    // Only text reaches the PDF, in Helvetica at the paint's size. Other drawing
                    // and the paint's typeface are lost, and characters Helvetica cannot encode
                    // make showText throw.
                    for (Text text : canvas.texts) {
                        content.beginText();
                        content.setFont(font, text.size);
                        // PDF measures y up from the bottom of the page, the Canvas down from its top.
                        content.newLineAtOffset(text.x, canvas.getHeight() - text.y);
                        content.showText(text.text);
                        content.endText();
                    }
                }
            }
            document.save(out);
        }
    }

    @Implementation
    protected void close() {
        pages.clear();
    }

    private record Text(String text, float x, float y, float size) {
    }

    /** A page-sized Canvas that also keeps each text drawn on it. */
    private static final class PageCanvas extends Canvas {
        final List<Text> texts = new ArrayList<>();

        PageCanvas(int width, int height) {
            super(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            super.drawText(text, x, y, paint);
            texts.add(new Text(text, x, y, paint.getTextSize()));
        }
    }
}
