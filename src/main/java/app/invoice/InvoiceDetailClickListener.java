/*
 * Click handler for the invoice detail screen's share and delete buttons, chosen by kind. For kind
 * 0 it draws the activity's current invoice onto one PDF page via
 * InvoiceDetailActivity.drawInvoice and writes it to an invoices folder in the cache directory. It
 * then offers the file to other apps through a FileProvider content URI and a share chooser. Any
 * other kind shows a confirmation dialog whose positive button is an InvoiceDeleteListener.
 */
package app.invoice;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.valnetia.invoicemepro.InvoiceDetailActivity;
import com.valnetia.invoicemepro.data.InvoiceWithItems;

import java.io.File;
import java.io.FileOutputStream;

import alert.AlertParams;
import dialog.DialogBuilder;

public final class InvoiceDetailClickListener implements View.OnClickListener {
    public final int kind;
    public final InvoiceDetailActivity activity;

    public InvoiceDetailClickListener(InvoiceDetailActivity invoiceDetailActivity, int i) {
        this.kind = i;
        this.activity = invoiceDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // Render the invoice to a PDF in the cache and share it
                InvoiceWithItems invoice = this.activity.invoice;
                // While the activity has no invoice loaded, the click does nothing.
                if (invoice != null) {
                    try {
                        PdfDocument document = new PdfDocument();
                        // A4 page size in points
                        PdfDocument.Page page = document.startPage(new PdfDocument.PageInfo.Builder(595, 842, 1)
                                .create());
                        Canvas canvas = page.getCanvas();
                        InvoiceDetailActivity.drawInvoice(canvas, invoice);
                        // The page must be finished before writeTo runs; the finally block closes
                        // the document whether or not writing succeeds.
                        document.finishPage(page);
                        File dir = new File(this.activity.getCacheDir(), "invoices");
                        dir.mkdirs();
                        // For invoice number F-001 the file is invoices/F-001.pdf in the cache,
                        // and a later share of the same number overwrites it.
                        File file = new File(dir, invoice.getInvoice().getNumber() + ".pdf");
                        try (FileOutputStream out = new FileOutputStream(file)) {
                            document.writeTo(out);
                        } finally {
                            document.close();
                        }
                        // The authority is the package name plus .fileprovider; if no provider is
                        // set up with that authority, getUriForFile throws and the catch below
                        // reports it.
                        Uri uri = FileProvider.getUriForFile(this.activity, this.activity.getPackageName() + ".fileprovider", file);
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("application/pdf");
                        intent.putExtra("android.intent.extra.STREAM", uri);
                        intent.putExtra("android.intent.extra.SUBJECT", "Facture " + invoice.getInvoice().getNumber());
                        // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app
                        // read the cache file through the content URI.
                        intent.addFlags(1);
                        this.activity.startActivity(Intent.createChooser(intent, "Partager la facture"));
                    } catch (Exception e) {
                        // Any failure in drawing, writing or URI creation ends here as a short
                        // toast showing the exception message.
                        Toast.makeText(this.activity, "Erreur PDF: " + e.getMessage(), 0).show();
                    }
                }
                return;
            }
            default: {
                // Ask for confirmation before deleting the invoice
                DialogBuilder builder = new DialogBuilder(this.activity);
                builder.setTitle("Supprimer");
                AlertParams params = (AlertParams) builder.params;
                params.message = "Supprimer cette facture ?";
                params.negativeButtonText = "Annuler";
                params.negativeButtonListener = null;
                InvoiceDeleteListener listener = new InvoiceDeleteListener(this.activity);
                params.positiveButtonText = "Supprimer";
                params.positiveButtonListener = listener;
                builder.create().show();
                return;
            }
        }
    }
}
