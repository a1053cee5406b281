// Stand-in for the device's PDF renderer, android.graphics.pdf.PdfRenderer (native code, none under Robolectric): a Robolectric shadow that renders the pages through Apache PDFBox.
package devicepdf;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.ImageType;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Stand-in for the device's PDF renderer (PdfRenderer has no native code under Robolectric), registered for every run
 * in robolectric.properties: PDFBox opens the file and renders each page into the given bitmap. Only the members the
 * app calls.
 */
@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    @RealObject private PdfRenderer realRenderer;
    private PDDocument document;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        document = Loader.loadPDF(new FileInputStream(input.getFileDescriptor()).readAllBytes());
    }

    @Implementation
    protected int getPageCount() {
        return document.getNumberOfPages();
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        // Unlike the platform, which throws when a page is still open or the index is out of
        // range, this stub checks neither.
        return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, realRenderer), ClassParameter.from(int.class, index));
    }

    @Implementation
    protected void close() throws IOException {
        document.close();
    }

    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        private PDDocument document;
        private int index;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
            this.document = ((ShadowPdfRenderer) Shadow.extract(renderer)).document;
            this.index = index;
        }

        private PDRectangle box() {
            return document.getPage(index).getMediaBox();
        }

        @Implementation
        protected int getWidth() {
            return Math.round(box().getWidth());
        }

        @Implementation
        protected int getHeight() {
            return Math.round(box().getHeight());
        }

        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
            BufferedImage image;
            try {
                // Clip, transform and render mode are ignored: the page is scaled by width only
                // and cropped to the bitmap, unlike the platform, which applies the transform.
                image = new PDFRenderer(document).renderImage(index, destination.getWidth() / box().getWidth(), ImageType.ARGB);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            int w = Math.min(destination.getWidth(), image.getWidth()), h = Math.min(destination.getHeight(), image.getHeight());
            destination.setPixels(image.getRGB(0, 0, w, h, null, 0, w), 0, w, 0, 0, w, h);
        }

        @Implementation
        protected void close() {}
    }
}
