package eu.quavenor.vivacysecurity.fragments;

import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import eu.quavenor.vivacysecurity.R;
import eu.quavenor.vivacysecurity.models.Scan;

import java.util.Calendar;
import java.util.Locale;

/**
 * Row for a scan with no product name; shows only the date.
 */
public class ScanKoViewHolder extends RecyclerView.ViewHolder {

    public TextView date;
    public TextView product;

    public ScanKoViewHolder(View itemView) {
        super(itemView);

        // Get references to the views of the cell layout
        date = itemView.findViewById(R.id.date_value);
        product = itemView.findViewById(R.id.product_value);
        // Appended once per row, so a reused row does not add another space on each bind.
        product.setText(product.getText() + "\u00a0");
    }

    /**
     * An empty or null createdAt clears the date text of a reused row.
     */
    public void bind(Scan scan) {

        String dateText = scan.createdAt;
        if (dateText != null && !dateText.isEmpty()) {
            // The French calendar is used only when the default language is French, otherwise
            // English.
            Calendar calendar = Calendar.getInstance(
                    Locale.getDefault().getLanguage().equals(new Locale("fr").getLanguage())
                            ? Locale.FRANCE : Locale.ENGLISH);
            // createdAt holds a timestamp in seconds
            calendar.setTimeInMillis(Integer.parseInt(scan.createdAt) * 1000L);
            // For example, 1700000000 seconds formats as 14.11.23 in UTC.
            dateText = DateFormat.format("dd.MM.yy", calendar).toString();

            // A trailing no-break space is appended after the date.
            date.setText(dateText + "\u00a0");
        } else {
            date.setText(null);
        }
    }
}
