/*
 * Checks the screen for a genuine tag. It shows the product's code and expiry and loads two images
 * from the server's media path. Its buttons lead to the contact form, the scanner and home. The
 * Product model keeps its JSON form through a Parceler round trip.
 */
package eu.quavenor.vivacysecurity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import eu.quavenor.vivacysecurity.fragments.ContactFormFragment;
import eu.quavenor.vivacysecurity.fragments.HomeFragment;
import eu.quavenor.vivacysecurity.fragments.ProductOkFragment;
import eu.quavenor.vivacysecurity.fragments.ScanFragment;
import eu.quavenor.vivacysecurity.models.Product;

import java.time.Duration;

import org.junit.Test;
import org.parceler.Parcels;

public class ProductOkTest extends AppTest {
    /**
     * Only the tag intent is sent here, so callers must already be on the scan screen.
     */
    private View scanGenuine() {
        controller.newIntent(tag("E004015012345678"));
        return await(ProductOkFragment.class).getView();
    }

    @Test
    public void showsTheProductAndOffersToContactAboutIt() {
        scanScreen();
        View view = scanGenuine();
        assertEquals("N°VS-0001-2401", shown(R.id.code_product));
        // The server sends bestbefore as the expiry date at midnight UTC in epoch seconds, and the
        // screen shows it as month and year.
        assertEquals("June 2029", shown(R.id.limit_text));
        // filler.png and filler_name.png from the API's media path; Picasso hands results over in
        // batches every 200 ms of the (Robolectric) clock.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // The layout's placeholders are shapes; the loaded images are bitmaps.
            return ((ImageView) view.findViewById(R.id.product_media)).getDrawable() instanceof BitmapDrawable
                    && ((ImageView) view.findViewById(R.id.product_media_name)).getDrawable() instanceof BitmapDrawable;
        });

        click(R.id.contact_button);
        await(ContactFormFragment.class);
        assertEquals("Hyaluronic filler 1 ml", shown(R.id.product_name_text_view));
    }

    @Test
    public void scanAgainReturnsToTheScannerAndCloseToHome() {
        scanScreen();
        // Returning to the scanner and scanning again in the same activity must land on the OK
        // screen a second time.
        scanGenuine().findViewById(R.id.scan_button).performClick();
        await(ScanFragment.class);
        scanGenuine().findViewById(R.id.close_button).performClick();
        await(HomeFragment.class);
    }

    @Test
    public void productSurvivesAParcelRoundTrip() {
        // Gson's fromJson reads this leniently, which allows the unquoted names and single quotes.
        Product product = new Gson().fromJson("{bestbefore:1924905600,product_doc:'doc',name:'n',nid:7,id:'VS-1',"
                + "media:'m.png',name_media:'mn.png',code:3,description:'d'}", Product.class);
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(Parcels.wrap(product), 0);
        // Rewinds the parcel so reading starts where writing began. Without this, reading would
        // start past the written data.
        parcel.setDataPosition(0);
        Product back = Parcels.unwrap(parcel.readParcelable(Product.class.getClassLoader()));
        // Comparing the Gson output of both objects checks every serialized field, whatever
        // Product's equals does. Any field lost in the parcel shows up as a difference.
        assertEquals(new Gson().toJson(product), new Gson().toJson(back));
    }
}
