/*
 * Carries a Product across an Android Parcel. write and read share an IdentityCollection, so an
 * instance met again in the same pass is stored only as its integer key. writeToParcel and
 * CREATOR.createFromParcel each start a new collection, so keys mean something only within that
 * one parcel. read must consume the fields in exactly the order write emits them, because a Parcel
 * holds no field names.
 */
package eu.quavenor.vivacysecurity.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Product$$Parcelable
    implements Parcelable, ParcelWrapper<eu.quavenor.vivacysecurity.models.Product>
{

  private eu.quavenor.vivacysecurity.models.Product product;

  public Product$$Parcelable(eu.quavenor.vivacysecurity.models.Product product) {
    this.product = product;
  }

  @Override
  public int describeContents() {
    return  0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    Product$$Parcelable.write(product, parcel, flags, new IdentityCollection());
  }

  /**
   * getKey gives -1 for an unseen product. put then assigns a new key, which is written before the
   * fields so that read can register the instance under it.
   */
  public static void write(eu.quavenor.vivacysecurity.models.Product product, Parcel parcel, int flags, IdentityCollection identityCollection) {
    int identity = identityCollection.getKey(product);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityCollection.put(product));
      // This order, with the inherited code and description last, must match read field for field.
      parcel.writeLong(product.bestBefore);
      parcel.writeString(product.productDoc);
      parcel.writeString(product.name);
      parcel.writeInt(product.nId);
      parcel.writeString(product.id);
      parcel.writeString(product.media);
      parcel.writeString(product.name_media);
      parcel.writeInt(product.code);
      parcel.writeString(product.description);
    }
  }

  public static Product read(Parcel parcel, IdentityCollection identityCollection) {
    int identity = parcel.readInt();
    if (identityCollection.containsKey(identity)) {
      if (identityCollection.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (eu.quavenor.vivacysecurity.models.Product)identityCollection.get(identity);
      }
    } else {
      // The slot is reserved before the fields are filled. A nested reference back to this
      // still-building instance is then seen as reserved and rejected above.
      int reservation = identityCollection.reserve();
      eu.quavenor.vivacysecurity.models.Product product = new eu.quavenor.vivacysecurity.models.Product();
      identityCollection.put(reservation, product);
      product.bestBefore = parcel.readLong();
      product.productDoc = parcel.readString();
      product.name = parcel.readString();
      product.nId = parcel.readInt();
      product.id = parcel.readString();
      product.media = parcel.readString();
      product.name_media = parcel.readString();
      product.code = parcel.readInt();
      product.description = parcel.readString();
      // Maps the key read from the parcel to the instance, so later back-references in this parcel
      // return the same object.
      identityCollection.put(identity, product);
      return product;
    }
  }

  @Override
  public eu.quavenor.vivacysecurity.models.Product getParcel() {
    return product;
  }

  /**
   * Android looks up this static CREATOR field to rebuild the wrapper, and newArray backs creation
   * of typed arrays.
   */
  public static final android.os.Parcelable.Creator<Product$$Parcelable> CREATOR = new android.os.Parcelable.Creator<Product$$Parcelable>() {


    @Override
    public Product$$Parcelable[] newArray(int size) {
      return new Product$$Parcelable[size];
    }

    @Override
    public Product$$Parcelable createFromParcel(Parcel parcel) {
      return new Product$$Parcelable(Product$$Parcelable.read(parcel, new IdentityCollection()));
    }
  };
}
