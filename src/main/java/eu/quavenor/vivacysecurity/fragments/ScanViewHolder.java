/*
 * Fills one scan_cell row with a scan's date, product name, lot number, expiry date and RFID code.
 * The constructor looks up the five TextViews once. bind then sets each of them for the scan being
 * shown, so a reused row gets every field overwritten.
 */
package eu.quavenor.vivacysecurity.fragments;

import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import eu.quavenor.vivacysecurity.R;
import eu.quavenor.vivacysecurity.models.Scan;

import java.util.Calendar;
import java.util.Locale;

public class ScanViewHolder extends RecyclerView.ViewHolder {

    private Scan mScan;

    public TextView date;
    public TextView product;
    public TextView lot;
    public TextView peremption;
    public TextView rfid;

    public ScanViewHolder(View itemView) {
        super(itemView);

        // Get references to the views of the cell layout
        date = itemView.findViewById(R.id.date_value);
        product = itemView.findViewById(R.id.product_value);
        lot = itemView.findViewById(R.id.lot_value);
        peremption = itemView.findViewById(R.id.peremption_value);
        rfid = itemView.findViewById(R.id.rfid_value);
    }

    public void bind(Scan scan) {
        mScan = scan;

        String dateText = scan.createdAt;
        // An empty or null createdAt clears the date text of a reused row.
        if (dateText != null && !dateText.isEmpty()) {
            // French-language devices get a French calendar and all others an English one; the
            // pattern is numeric, giving text like 05.03.21 for day, month and year.
            Calendar calendar = Calendar.getInstance(
                    Locale.getDefault().getLanguage().equals(new Locale("fr").getLanguage())
                            ? Locale.FRANCE : Locale.ENGLISH);
            // createdAt holds a timestamp in seconds
            calendar.setTimeInMillis(Integer.parseInt(scan.createdAt) * 1000L);
            dateText = DateFormat.format("dd.MM.yy", calendar).toString();
        }
        // When createdAt is null or empty, that raw value is set, so the date cell comes out
        // blank. Otherwise createdAt is read as seconds: for example "60" becomes 60000 ms, with
        // the multiplication done in long. Text that is not a number, or is above 2147483647,
        // makes parseInt throw NumberFormatException.
        date.setText(dateText);
        // Null values set here show as blank text.
        product.setText(scan.productName);
        lot.setText(scan.lotNumber);
        peremption.setText(scan.expiryDate);
        rfid.setText(scan.codeRfid);
    }
}
