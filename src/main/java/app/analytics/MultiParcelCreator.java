/*
 * Rebuilds objects of twenty-nine parcelable types from Android Parcels and allocates typed arrays
 * of them. An int fixed at construction picks the type for the life of the instance. For most
 * kinds, createFromParcel gets an end position from ParcelReader.validateHeader, reads tagged
 * fields until the parcel position reaches that end, keeps each recognised field in a local, and
 * passes the locals to the target constructor; newArray maps the same ints to array types. Two
 * static helpers write event and user-attribute objects in the tagged layouts that kinds 1 and 2
 * read back. Kind 28 hands the parcel straight to its type's constructor, and every int outside 0
 * to 28 falls to the last reader.
 */
package app.analytics;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ParcelUuid;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zat;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.internal.firebase_auth_api.zzafm;
import com.google.android.gms.internal.firebase_auth_api.zzaft;
import com.google.android.gms.internal.nearby.zziq;
import com.google.android.gms.measurement.internal.zzas;
import com.google.android.gms.measurement.internal.zzau;
import com.google.android.gms.measurement.internal.zzlk;
import com.google.android.gms.measurement.internal.zzq;
import com.google.android.gms.nearby.connection.AdvertisingOptions;
import com.google.android.gms.nearby.connection.AppIdentifier;
import com.google.android.gms.nearby.connection.AppMetadata;
import com.google.android.gms.nearby.connection.ConnectionOptions;
import com.google.android.gms.nearby.connection.DiscoveryOptions;
import com.google.android.gms.nearby.connection.PayloadTransferUpdate;
import com.google.android.gms.nearby.connection.Strategy;
import com.google.android.gms.nearby.connection.zzaa;
import com.google.android.gms.nearby.connection.zzac;
import com.google.android.gms.nearby.connection.zzae;
import com.google.android.gms.nearby.connection.zzg;
import com.google.android.gms.nearby.connection.zzi;
import com.google.android.gms.nearby.connection.zzo;
import com.google.android.gms.nearby.messages.Message;
import com.google.android.gms.nearby.messages.internal.ClientAppContext;
import com.google.android.gms.nearby.messages.internal.Update;
import com.google.android.gms.nearby.messages.internal.zza;
import com.google.android.gms.nearby.messages.internal.zze;
import com.google.android.gms.nearby.messages.internal.zzj;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zai;
import com.google.android.gms.signin.internal.zak;
import com.google.android.material.badge.BadgeState$State;
import com.google.firebase.auth.internal.zzbg;
import com.google.firebase.auth.internal.zzy;
import com.google.firebase.auth.zzf;

import java.util.ArrayList;

import reading.ParcelReader;
import writing.ParcelWriter;

/**
 * Parcelable creator shared by several types; {@link #kind} selects which type is read or allocated.
 */
public final class MultiParcelCreator implements Parcelable.Creator {
    /**
     * Chooses the target type in both createFromParcel and newArray, and being final it never
     * changes, so one instance always serves one type. Values 0 to 28 hit named cases in both
     * switches; any other value, negative ones included, reaches the default branch of each, so
     * both switches agree on the type for every int.
     */
    public final int kind;

    /**
     * Stores the selector unchecked; an out-of-range value is not rejected here and simply routes
     * to the default branches later, which read and allocate the firebase auth zzac type.
     */
    public MultiParcelCreator(int i) {
        this.kind = i;
    }

    /**
     * Writes a zzau as a tagged object. The start value from beginObjectHeader is kept and given
     * back to finishObjectHeader after the last field, so every field written in between sits
     * inside that object's header. Field ids 2, 3, 4 and 5 are the ones kind 1 of createFromParcel
     * reads, so a record written here and read with kind 1 gets the same four values back. The
     * flags argument is used only for the nested parcelable at id 3.
     */
    public static void writeEventRecord(zzau event, Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(20293, parcel);
        // Each write pairs a field id with a value; the trailing false is forwarded to
        // ParcelWriter unchanged. On the reading side, an id that never appears leaves the
        // matching local at its initial null or zero.
        ParcelWriter.writeString(parcel, 2, event.a, false);
        // Id 3 holds a nested parcelable written with the caller's flags; kind 1 reads it back
        // through readParcelable with zzas.CREATOR.
        ParcelWriter.writeParcelable(parcel, 3, event.b, flags, false);
        ParcelWriter.writeString(parcel, 4, event.c, false);
        // The long goes out last, but the reader does not depend on that order: kind 1 dispatches
        // on the id in each header, not on position, so reordering these writes would still read
        // back correctly.
        ParcelWriter.writeLong(parcel, 5, event.d_2);
        // Must come after every field write, with the same start value returned by
        // beginObjectHeader, so that all four fields fall between the two header calls.
        ParcelWriter.finishObjectHeader(start, parcel);
    }

    /**
     * Writes a zzlk with ids 1, 2, 3, 4, 6, 7 and 8, which kind 2 of createFromParcel reads. No
     * value is written for id 5, so reading this output with kind 2 leaves its Float at null. Ids
     * 4 and 8 are boxed Long and Double values, paired with readLongObject and readDoubleObject on
     * the reading side.
     */
    public static void writeUserAttribute(zzlk attribute, Parcel parcel) {
        int start = ParcelWriter.beginObjectHeader(20293, parcel);
        ParcelWriter.writeInt(parcel, 1, attribute.a);
        ParcelWriter.writeString(parcel, 2, attribute.b, false);
        ParcelWriter.writeLong(parcel, 3, attribute.c);
        // A boxed Long at id 4, the counterpart of readLongObject in kind 2, unlike the primitive
        // long at id 3, which uses writeLong and readLong.
        ParcelWriter.writeLongObject(parcel, 4, attribute.d_2);
        ParcelWriter.writeString(parcel, 6, attribute.e, false);
        ParcelWriter.writeString(parcel, 7, attribute.f, false);
        // A boxed Double at id 8, read back by readDoubleObject under kind 2; the header is closed
        // only after this last field.
        ParcelWriter.writeDoubleObject(parcel, 8, attribute.s);
        ParcelWriter.finishObjectHeader(start, parcel);
    }

    /**
     * Reads one object of the type chosen by kind. The locals declared before the switch are
     * shared by several cases; a call runs exactly one case, so sharing only saves declarations.
     * Each starts at null or zero, so a field absent from the parcel reaches the constructor with
     * that value. Any id that appears twice is overwritten by its later occurrence, since each
     * read just reassigns a local.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = this.kind;
        int number = 0;
        // Only the kinds that declare no local of their own for these fields use the shared
        // locals: number is the id-1 int in kinds 4, 18, 21, 22, 24, 26 and 27 and the id-2 int in
        // kind 5, and bytes is the id-1 array in kinds 5, 6 and 11.
        ConnectionResult connectionResult = null;
        zat signInPayload = null;
        Intent intent = null;
        ClientAppContext clientAppContext = null;
        Message message = null;
        String identifier = null;
        Bundle bundle = null;
        ArrayList list = null;
        byte[] bytes = null;
        // These case numbers must stay identical to those in newArray; otherwise the elements and
        // the arrays of one kind would be of different types.
        switch (i) {
            case 0: {
                // Kind 0 builds a zzas from one bundle. validateHeader returns the end position of
                // this object, and the loop consumes headers until the parcel position reaches it.
                int end = ParcelReader.validateHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting the header int to char keeps its low 16 bits as an unsigned value,
                    // and those bits act as the field id: any header whose low 16 bits equal 2 is
                    // read as the bundle, whatever its upper bits hold.
                    if (((char) header) != 2) {
                        // Every id other than 2 goes to skipField and so never lands in the
                        // bundle; the same pattern closes the loop of each kind below.
                        ParcelReader.skipField(header, parcel);
                    } else {
                        // If id 2 appears twice, the second bundle replaces the first, because
                        // each occurrence reassigns the same local.
                        bundle = ParcelReader.readBundle(header, parcel);
                    }
                }
                // Gets the same end that validateHeader returned, and only after the loop has
                // consumed every field up to that position.
                ParcelReader.checkEnd(end, parcel);
                // With no id 2 in the parcel, bundle is still the null it started as, and the zzas
                // is built with null.
                return new zzas(bundle);
            }
            // Kind 1 builds a zzau from ids 2 to 5, the layout writeEventRecord produces: a
            // string, a nested zzas, a second string and a long.
            case 1: {
                int end = ParcelReader.validateHeader(parcel);
                String field2 = null;
                long field5 = 0;
                String field4 = null;
                zzas field3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The id is taken once as a char and then compared against each expected
                    // number in turn.
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        field2 = ParcelReader.readString(header, parcel);
                    } else if (fieldId == 3) {
                        // The nested object at id 3 is read through zzas.CREATOR and cast, pairing
                        // with the writeParcelable call for id 3 in writeEventRecord.
                        field3 = (zzas) ParcelReader.readParcelable(parcel, header, zzas.CREATOR);
                    } else if (fieldId == 4) {
                        field4 = ParcelReader.readString(header, parcel);
                    } else if (fieldId != 5) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        field5 = ParcelReader.readLong(header, parcel);
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                // Arguments follow id order 2, 3, 4, 5; if id 5 is absent the long stays 0.
                return new zzau(field2, field3, field4, field5);
            }
            // Kind 2 builds a zzlk from ids 1 to 8. That covers everything writeUserAttribute
            // writes, plus a Float at id 5 that writer never emits.
            case 2: {
                int end = ParcelReader.validateHeader(parcel);
                int field1 = 0;
                String field2 = null;
                Long field4 = null;
                Float field5 = null;
                String field6 = null;
                String field7 = null;
                Double field8 = null;
                long field3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The switch works on the unsigned 16-bit id from the char cast, so a header
                    // with any upper bits still selects its case by its low half.
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            field2 = ParcelReader.readString(header, parcel);
                            break;
                        case 3:
                            field3 = ParcelReader.readLong(header, parcel);
                            break;
                        case 4:
                            field4 = ParcelReader.readLongObject(header, parcel);
                            break;
                        case 5:
                            // Id 5 is read by hand. The size taken from the header decides the
                            // result: size 0 yields null. Any other size is passed to checkSize
                            // with 4, the byte width of a float, before one float is read, so a
                            // present value takes four bytes.
                            int size = ParcelReader.readSize(header, parcel);
                            if (size != 0) {
                                ParcelReader.checkSize(parcel, size, 4);
                                // The float is boxed with Float.valueOf because the local must be
                                // able to hold null for the zero-size case.
                                field5 = Float.valueOf(parcel.readFloat());
                                break;
                            } else {
                                // A zero size stands for a null Float here; the break in each
                                // branch keeps control from falling through into case 6.
                                field5 = null;
                                break;
                            }
                        case 6:
                            field6 = ParcelReader.readString(header, parcel);
                            break;
                        case 7:
                            field7 = ParcelReader.readString(header, parcel);
                            break;
                        case 8:
                            // Id 8 is a boxed Double, the value writeUserAttribute writes with
                            // writeDoubleObject.
                            field8 = ParcelReader.readDoubleObject(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                // Arguments follow id order 1 to 8; with writeUserAttribute as the source, field5
                // is always null.
                return new zzlk(field1, field2, field3, field4, field5, field6, field7, field8);
            }
            // Kind 3 builds a zzq from ids 2 to 29. Ids 17 and 20 have no case and fall to default
            // like any unknown id, so 26 values reach the constructor.
            case 3: {
                int end = ParcelReader.validateHeader(parcel);
                // Ids 25 and 26 start from the same literal rather than null. Assigning field25
                // from field26 copies only that starting reference; a later read of either id
                // leaves the other untouched.
                String field26 = "";
                String field25 = field26;
                long field6 = 0;
                long field7 = 0;
                long field13 = 0;
                long field14 = 0;
                long field29 = 0;
                long field22 = 0;
                // Id 11 defaults to -2147483648, the smallest int widened to long, rather than 0,
                // so a parcel without id 11 yields a value unlike an explicit 0.
                long field11 = -2147483648L;
                boolean field10 = false;
                int field15 = 0;
                boolean field18 = false;
                boolean field28 = false;
                // Ids 9 and 16 default to true, while ids 10, 18 and 28 default to false, so
                // omitting 9 or 16 from a parcel is not the same as writing false for them.
                boolean field9 = true;
                boolean field16 = true;
                String field2 = null;
                String field3 = null;
                String field4 = null;
                String field5 = null;
                String field8 = null;
                String field12 = null;
                String field19 = null;
                // Id 21 is a boxed Boolean read with readBooleanObject, so unlike the primitive
                // booleans it can still be null when the constructor runs.
                Boolean field21 = null;
                // A raw ArrayList, filled with strings by readStringList when id 23 is present and
                // left null otherwise, not empty.
                ArrayList field23 = null;
                String field24 = null;
                String field27 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            field2 = ParcelReader.readString(header, parcel);
                            break;
                        case 3:
                            field3 = ParcelReader.readString(header, parcel);
                            break;
                        case 4:
                            field4 = ParcelReader.readString(header, parcel);
                            break;
                        case 5:
                            field5 = ParcelReader.readString(header, parcel);
                            break;
                        case 6:
                            field6 = ParcelReader.readLong(header, parcel);
                            break;
                        case 7:
                            field7 = ParcelReader.readLong(header, parcel);
                            break;
                        case 8:
                            field8 = ParcelReader.readString(header, parcel);
                            break;
                        case 9:
                            field9 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 10:
                            field10 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 11:
                            field11 = ParcelReader.readLong(header, parcel);
                            break;
                        case 12:
                            field12 = ParcelReader.readString(header, parcel);
                            break;
                        case 13:
                            field13 = ParcelReader.readLong(header, parcel);
                            break;
                        case 14:
                            field14 = ParcelReader.readLong(header, parcel);
                            break;
                        case 15:
                            field15 = ParcelReader.readInt(header, parcel);
                            break;
                        case 16:
                            field16 = ParcelReader.readBoolean(header, parcel);
                            break;
                        // Case 18 follows case 16 directly; id 17, like id 20 further on, has no
                        // case and falls to default.
                        case 18:
                            field18 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 19:
                            field19 = ParcelReader.readString(header, parcel);
                            break;
                        case 21:
                            field21 = ParcelReader.readBooleanObject(header, parcel);
                            break;
                        case 22:
                            field22 = ParcelReader.readLong(header, parcel);
                            break;
                        case 23:
                            field23 = ParcelReader.readStringList(header, parcel);
                            break;
                        case 24:
                            field24 = ParcelReader.readString(header, parcel);
                            break;
                        case 25:
                            field25 = ParcelReader.readString(header, parcel);
                            break;
                        case 26:
                            field26 = ParcelReader.readString(header, parcel);
                            break;
                        case 27:
                            field27 = ParcelReader.readString(header, parcel);
                            break;
                        case 28:
                            field28 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 29:
                            field29 = ParcelReader.readLong(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                // Arguments follow id order with 17 and 20 left out. Many neighbouring parameters
                // share a type (String, long, boolean), so swapping two would still compile while
                // pairing values with the wrong parameters.
                return new zzq(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15, field16, field18, field19, field21, field22, field23, field24, field25, field26, field27, field28, field29);
            }
            // Kind 4 builds a nearby zzaa from three ints and a boolean at ids 1 to 4; id 1 uses
            // the shared number local.
            case 4: {
                int end = ParcelReader.validateHeader(parcel);
                int field2 = 0;
                int field3 = 0;
                boolean field4 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        // number is declared before the switch and is 0 if id 1 never appears, the
                        // same default the case-local ints use.
                        number = ParcelReader.readInt(header, parcel);
                    } else if (fieldId == 2) {
                        field2 = ParcelReader.readInt(header, parcel);
                    } else if (fieldId == 3) {
                        field3 = ParcelReader.readInt(header, parcel);
                    } else if (fieldId != 4) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        field4 = ParcelReader.readBoolean(header, parcel);
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                // Arguments follow id order 1 to 4.
                return new zzaa(number, field2, field3, field4);
            }
            // Kind 5 builds a nearby zzac from a byte array at id 1, held in the shared bytes
            // local, and ints at ids 2 and 3. The same type appears as an array at id 19 of kind
            // 7, read through zzac.CREATOR.
            case 5: {
                int end = ParcelReader.validateHeader(parcel);
                int field3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        bytes = ParcelReader.readByteArray(header, parcel);
                    } else if (fieldId == 2) {
                        // Here the shared number holds the id-2 int, not id 1 as in most kinds
                        // that use it.
                        number = ParcelReader.readInt(header, parcel);
                    } else if (fieldId != 3) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        field3 = ParcelReader.readInt(header, parcel);
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                // A parcel with no id 1 passes a null array, not an empty one.
                return new zzac(bytes, number, field3);
            }
            // Kind 6 builds a nearby zzae from four byte arrays at ids 1 to 4, the first kept in
            // the shared bytes local.
            case 6: {
                int end = ParcelReader.validateHeader(parcel);
                byte[] field2 = null;
                byte[] field3 = null;
                byte[] field4 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        bytes = ParcelReader.readByteArray(header, parcel);
                    } else if (fieldId == 2) {
                        field2 = ParcelReader.readByteArray(header, parcel);
                    } else if (fieldId == 3) {
                        field3 = ParcelReader.readByteArray(header, parcel);
                    } else if (fieldId != 4) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        field4 = ParcelReader.readByteArray(header, parcel);
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                // Arguments follow id order; each array is null if its id is absent.
                return new zzae(bytes, field2, field3, field4);
            }
            // Kind 7 builds AdvertisingOptions from ids 1 to 34, each with its own case. Fourteen
            // booleans start true (ids 2, 3, 4, 5, 9, 10, 11, 21, 23, 26, 29, 32, 33, 34) and
            // seven start false (7, 12, 13, 14, 20, 22, 31), so those defaults decide the result
            // for any id the parcel leaves out.
            case 7: {
                int end = ParcelReader.validateHeader(parcel);
                long field18 = 0;
                boolean field7 = false;
                boolean field12 = false;
                boolean field13 = false;
                boolean field14 = false;
                int field15 = 0;
                int field16 = 0;
                boolean field20 = false;
                boolean field22 = false;
                int field27 = 0;
                int field30 = 0;
                boolean field31 = false;
                boolean field2 = true;
                boolean field3 = true;
                boolean field4 = true;
                boolean field5 = true;
                boolean field9 = true;
                boolean field10 = true;
                boolean field11 = true;
                boolean field21 = true;
                boolean field23 = true;
                boolean field26 = true;
                boolean field29 = true;
                boolean field32 = true;
                boolean field33 = true;
                boolean field34 = true;
                Strategy strategy = null;
                byte[] field6 = null;
                ParcelUuid parcelUuid = null;
                byte[] field17 = null;
                zzac[] field19 = null;
                int[] field24 = null;
                int[] field25 = null;
                byte[] field28 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            // Id 1 holds a nested Strategy read through Strategy.CREATOR; kind 16
                            // of this class builds Strategy objects from ids 3 and 4.
                            strategy = (Strategy) ParcelReader.readParcelable(parcel, header, Strategy.CREATOR);
                            break;
                        case 2:
                            field2 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 3:
                            field3 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 4:
                            field4 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 5:
                            field5 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 6:
                            field6 = ParcelReader.readByteArray(header, parcel);
                            break;
                        case 7:
                            field7 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 8:
                            // Id 8 holds the platform ParcelUuid, read through its own CREATOR and
                            // cast.
                            parcelUuid = (ParcelUuid) ParcelReader.readParcelable(parcel, header, ParcelUuid.CREATOR);
                            break;
                        case 9:
                            field9 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 10:
                            field10 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 11:
                            field11 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 12:
                            field12 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 13:
                            field13 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 14:
                            field14 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 15:
                            field15 = ParcelReader.readInt(header, parcel);
                            break;
                        case 16:
                            field16 = ParcelReader.readInt(header, parcel);
                            break;
                        case 17:
                            field17 = ParcelReader.readByteArray(header, parcel);
                            break;
                        case 18:
                            field18 = ParcelReader.readLong(header, parcel);
                            break;
                        case 19:
                            // The cast succeeds only if the array built through zzac.CREATOR has
                            // runtime type zzac[]; kind 5 of newArray in this class returns
                            // exactly that type.
                            field19 = (zzac[]) ParcelReader.readTypedArray(parcel, header, zzac.CREATOR);
                            break;
                        case 20:
                            field20 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 21:
                            field21 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 22:
                            field22 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 23:
                            field23 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 24:
                            // The int arrays at ids 24 and 25 remain null, not empty, when absent.
                            field24 = ParcelReader.readIntArray(header, parcel);
                            break;
                        case 25:
                            field25 = ParcelReader.readIntArray(header, parcel);
                            break;
                        case 26:
                            field26 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 27:
                            field27 = ParcelReader.readInt(header, parcel);
                            break;
                        case 28:
                            field28 = ParcelReader.readByteArray(header, parcel);
                            break;
                        case 29:
                            field29 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 30:
                            field30 = ParcelReader.readInt(header, parcel);
                            break;
                        case 31:
                            field31 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 32:
                            field32 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 33:
                            field33 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 34:
                            field34 = ParcelReader.readBoolean(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                // Arguments follow id order 1 to 34, with the Strategy first and the ParcelUuid
                // eighth.
                return new AdvertisingOptions(strategy, field2, field3, field4, field5, field6, field7, parcelUuid, field9, field10, field11, field12, field13, field14, field15, field16, field17, field18, field19, field20, field21, field22, field23, field24, field25, field26, field27, field28, field29, field30, field31, field32, field33, field34);
            }
            // Kind 8 builds an AppIdentifier from the single string at id 1, kept in the shared
            // identifier local and null if absent.
            case 8: {
                int end = ParcelReader.validateHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        identifier = ParcelReader.readString(header, parcel);
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                return new AppIdentifier(identifier);
            }
            // Kind 9 builds AppMetadata from a typed list at id 1 read through
            // AppIdentifier.CREATOR, the type kind 8 builds; with no id 1 the list argument is
            // null, not empty.
            case 9: {
                int end = ParcelReader.validateHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        list = ParcelReader.readTypedList(parcel, header, AppIdentifier.CREATOR);
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                return new AppMetadata(list);
            }
            // Kind 10 builds a zzg from five byte arrays at ids 1 to 5, passed in id order.
            case 10: {
                int end = ParcelReader.validateHeader(parcel);
                byte[] field1 = null;
                byte[] field2 = null;
                byte[] field3 = null;
                byte[] field4 = null;
                byte[] field5 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = ParcelReader.readByteArray(header, parcel);
                    } else if (fieldId == 2) {
                        field2 = ParcelReader.readByteArray(header, parcel);
                    } else if (fieldId == 3) {
                        field3 = ParcelReader.readByteArray(header, parcel);
                    } else if (fieldId == 4) {
                        field4 = ParcelReader.readByteArray(header, parcel);
                    } else if (fieldId != 5) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        field5 = ParcelReader.readByteArray(header, parcel);
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                return new zzg(field1, field2, field3, field4, field5);
            }
            // Kind 11 builds a zzi from three byte arrays at ids 1 to 3; id 1 is stored in the
            // shared bytes local.
            case 11: {
                int end = ParcelReader.validateHeader(parcel);
                byte[] field2 = null;
                byte[] field3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        bytes = ParcelReader.readByteArray(header, parcel);
                    } else if (fieldId == 2) {
                        field2 = ParcelReader.readByteArray(header, parcel);
                    } else if (fieldId != 3) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        field3 = ParcelReader.readByteArray(header, parcel);
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                return new zzi(bytes, field2, field3);
            }
            // Kind 12 builds ConnectionOptions from ids 1 to 23. The Strategy sits at id 18 here,
            // not at id 1 as in kinds 7 and 14. Eleven booleans start true (ids 2 to 8, 11, 12,
            // 22, 23) and three start false (1, 10, 21).
            case 12: {
                int end = ParcelReader.validateHeader(parcel);
                boolean field1 = false;
                boolean field10 = false;
                int field13 = 0;
                int field14 = 0;
                int field19 = 0;
                boolean field21 = false;
                boolean field2 = true;
                boolean field3 = true;
                boolean field4 = true;
                boolean field5 = true;
                boolean field6 = true;
                boolean field7 = true;
                boolean field8 = true;
                boolean field11 = true;
                boolean field12 = true;
                boolean field22 = true;
                long field20 = 0;
                boolean field23 = true;
                byte[] field9 = null;
                byte[] field17 = null;
                int[] field15 = null;
                int[] field16 = null;
                Strategy strategy = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 2:
                            field2 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 3:
                            field3 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 4:
                            field4 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 5:
                            field5 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 6:
                            field6 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 7:
                            field7 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 8:
                            field8 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 9:
                            field9 = ParcelReader.readByteArray(header, parcel);
                            break;
                        case 10:
                            field10 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 11:
                            field11 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 12:
                            field12 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 13:
                            field13 = ParcelReader.readInt(header, parcel);
                            break;
                        case 14:
                            field14 = ParcelReader.readInt(header, parcel);
                            break;
                        case 15:
                            field15 = ParcelReader.readIntArray(header, parcel);
                            break;
                        case 16:
                            field16 = ParcelReader.readIntArray(header, parcel);
                            break;
                        case 17:
                            field17 = ParcelReader.readByteArray(header, parcel);
                            break;
                        case 18:
                            // The nested Strategy is read through Strategy.CREATOR, as in kinds 7
                            // and 14, despite its different id.
                            strategy = (Strategy) ParcelReader.readParcelable(parcel, header, Strategy.CREATOR);
                            break;
                        case 19:
                            field19 = ParcelReader.readInt(header, parcel);
                            break;
                        case 20:
                            field20 = ParcelReader.readLong(header, parcel);
                            break;
                        case 21:
                            field21 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 22:
                            field22 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 23:
                            field23 = ParcelReader.readBoolean(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                // Arguments follow id order 1 to 23, with the Strategy eighteenth.
                return new ConnectionOptions(field1, field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15, field16, field17, strategy, field19, field20, field21, field22, field23);
            }
            // Kind 13 builds a zzo from a string at id 1, byte arrays at ids 2 to 4 and an int at
            // id 5.
            case 13: {
                int end = ParcelReader.validateHeader(parcel);
                int field5 = 0;
                byte[] field2 = null;
                byte[] field3 = null;
                String field1 = null;
                byte[] field4 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = ParcelReader.readString(header, parcel);
                    } else if (fieldId == 2) {
                        field2 = ParcelReader.readByteArray(header, parcel);
                    } else if (fieldId == 3) {
                        field3 = ParcelReader.readByteArray(header, parcel);
                    } else if (fieldId == 4) {
                        field4 = ParcelReader.readByteArray(header, parcel);
                    } else if (fieldId != 5) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        field5 = ParcelReader.readInt(header, parcel);
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                // The constructor takes the ids in order 2, 3, 1, 4, 5, so the string from id 1 is
                // the third argument; keep this order when changing the reader.
                return new zzo(field2, field3, field1, field4, field5);
            }
            // Kind 14 builds DiscoveryOptions from ids 1 to 20 with no case for id 7, which
            // therefore falls to default. The Strategy is at id 1 and the ParcelUuid at id 6;
            // eight booleans start true and four false.
            case 14: {
                int end = ParcelReader.validateHeader(parcel);
                boolean field2 = false;
                boolean field5 = false;
                boolean field11 = false;
                int field12 = 0;
                int field13 = 0;
                boolean field18 = false;
                boolean field3 = true;
                boolean field4 = true;
                boolean field8 = true;
                boolean field9 = true;
                boolean field10 = true;
                boolean field17 = true;
                boolean field19 = true;
                boolean field20 = true;
                long field15 = 0;
                Strategy strategy = null;
                ParcelUuid parcelUuid = null;
                byte[] field14 = null;
                int[] field16 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            strategy = (Strategy) ParcelReader.readParcelable(parcel, header, Strategy.CREATOR);
                            break;
                        case 2:
                            field2 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 3:
                            field3 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 4:
                            field4 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 5:
                            field5 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 6:
                            parcelUuid = (ParcelUuid) ParcelReader.readParcelable(parcel, header, ParcelUuid.CREATOR);
                            break;
                        case 8:
                            field8 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 9:
                            field9 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 10:
                            field10 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 11:
                            field11 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 12:
                            field12 = ParcelReader.readInt(header, parcel);
                            break;
                        case 13:
                            field13 = ParcelReader.readInt(header, parcel);
                            break;
                        case 14:
                            field14 = ParcelReader.readByteArray(header, parcel);
                            break;
                        case 15:
                            field15 = ParcelReader.readLong(header, parcel);
                            break;
                        case 16:
                            field16 = ParcelReader.readIntArray(header, parcel);
                            break;
                        case 17:
                            field17 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 18:
                            field18 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 19:
                            field19 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 20:
                            field20 = ParcelReader.readBoolean(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                // Arguments follow id order with 7 left out, so the ParcelUuid from id 6 is
                // directly followed by the boolean from id 8.
                return new DiscoveryOptions(strategy, field2, field3, field4, field5, parcelUuid, field8, field9, field10, field11, field12, field13, field14, field15, field16, field17, field18, field19, field20);
            }
            // Kind 15 builds a PayloadTransferUpdate from a long at id 1, an int at id 2 and longs
            // at ids 3 and 4.
            case 15: {
                int end = ParcelReader.validateHeader(parcel);
                int field2 = 0;
                long field1 = 0;
                long field3 = 0;
                long field4 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = ParcelReader.readLong(header, parcel);
                    } else if (fieldId == 2) {
                        field2 = ParcelReader.readInt(header, parcel);
                    } else if (fieldId == 3) {
                        field3 = ParcelReader.readLong(header, parcel);
                    } else if (fieldId != 4) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        field4 = ParcelReader.readLong(header, parcel);
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                // The int from id 2 is passed first and the long from id 1 second; swapping them
                // would not compile only by chance of types, so keep this order deliberately.
                return new PayloadTransferUpdate(field2, field1, field3, field4);
            }
            // Kind 16 builds a Strategy from ints at ids 3 and 4 only; ids 1 and 2, like any
            // other, go to skipField.
            case 16: {
                int end = ParcelReader.validateHeader(parcel);
                int field3 = 0;
                int field4 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 3) {
                        field3 = ParcelReader.readInt(header, parcel);
                    } else if (fieldId != 4) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        field4 = ParcelReader.readInt(header, parcel);
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                return new Strategy(field3, field4);
            }
            // Kind 17 builds the messages-package zzae from a Message at id 1 and an int at id
            // 1000. Because the char cast keeps 16 bits, id 1000 is compared exactly, with no
            // truncation.
            case 17: {
                int end = ParcelReader.validateHeader(parcel);
                int field1000 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        message = (Message) ParcelReader.readParcelable(parcel, header, Message.CREATOR);
                    } else if (fieldId != 1000) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        field1000 = ParcelReader.readInt(header, parcel);
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                // The type is written out in full because the short name zzae is already imported
                // for the nearby.connection type used by kind 6.
                return new com.google.android.gms.nearby.messages.internal.zzae(field1000, message);
            }
            // Kind 18 builds the messages-package zza from three ints at ids 1 to 3, the first in
            // the shared number local.
            case 18: {
                int end = ParcelReader.validateHeader(parcel);
                int field2 = 0;
                int field3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        number = ParcelReader.readInt(header, parcel);
                    } else if (fieldId == 2) {
                        field2 = ParcelReader.readInt(header, parcel);
                    } else if (fieldId != 3) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        field3 = ParcelReader.readInt(header, parcel);
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                return new zza(number, field2, field3);
            }
            // Kind 19 builds an Update from two ints, nested Message, zze, zza and zziq objects at
            // ids 3 to 6, and a byte array at id 7. Message, zze and zza are types that kinds 23,
            // 21 and 18 of this class build.
            case 19: {
                int end = ParcelReader.validateHeader(parcel);
                int field1 = 0;
                int field2 = 0;
                Message field3 = null;
                zze field4 = null;
                zza field5 = null;
                zziq field6 = null;
                byte[] field7 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            field2 = ParcelReader.readInt(header, parcel);
                            break;
                        case 3:
                            field3 = (Message) ParcelReader.readParcelable(parcel, header, Message.CREATOR);
                            break;
                        case 4:
                            field4 = (zze) ParcelReader.readParcelable(parcel, header, zze.CREATOR);
                            break;
                        case 5:
                            field5 = (zza) ParcelReader.readParcelable(parcel, header, zza.CREATOR);
                            break;
                        case 6:
                            field6 = (zziq) ParcelReader.readParcelable(parcel, header, zziq.CREATOR);
                            break;
                        case 7:
                            field7 = ParcelReader.readByteArray(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                // Arguments follow id order 1 to 7; each nested object is null if its id is
                // absent.
                return new Update(field1, field2, field3, field4, field5, field6, field7);
            }
            // Kind 20 builds a ClientAppContext from ints at ids 1 and 5, strings at ids 2, 3 and
            // 6, and a boolean at id 4.
            case 20: {
                int end = ParcelReader.validateHeader(parcel);
                int field1 = 0;
                boolean field4 = false;
                int field5 = 0;
                String field2 = null;
                String field3 = null;
                String field6 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            field2 = ParcelReader.readString(header, parcel);
                            break;
                        case 3:
                            field3 = ParcelReader.readString(header, parcel);
                            break;
                        case 4:
                            field4 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 5:
                            field5 = ParcelReader.readInt(header, parcel);
                            break;
                        case 6:
                            field6 = ParcelReader.readString(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                // The constructor takes the ids in order 1, 2, 3, 6, 4, 5, so the string from id 6
                // precedes the boolean and int.
                return new ClientAppContext(field1, field2, field3, field6, field4, field5);
            }
            // Kind 21 builds a messages zze from ints at ids 1 and 2 and a double at id 3.
            case 21: {
                int end = ParcelReader.validateHeader(parcel);
                double field3 = 0.0d;
                int field2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        number = ParcelReader.readInt(header, parcel);
                    } else if (fieldId == 2) {
                        field2 = ParcelReader.readInt(header, parcel);
                    } else if (fieldId != 3) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        // The double has no ParcelReader helper here; the header is passed to
                        // checkFieldSize with 8, the byte width of a double, before
                        // parcel.readDouble takes the value.
                        ParcelReader.checkFieldSize(parcel, header, 8);
                        field3 = parcel.readDouble();
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                // If id 3 is absent the double stays 0.0.
                return new zze(number, field2, field3);
            }
            // Kind 22 builds a zzj from an int at id 1, a nested ClientAppContext at id 2 (the
            // type kind 20 builds) and an int at id 3.
            case 22: {
                int end = ParcelReader.validateHeader(parcel);
                int field3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        number = ParcelReader.readInt(header, parcel);
                    } else if (fieldId == 2) {
                        clientAppContext = (ClientAppContext) ParcelReader.readParcelable(parcel, header, ClientAppContext.CREATOR);
                    } else if (fieldId != 3) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        field3 = ParcelReader.readInt(header, parcel);
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                return new zzj(number, clientAppContext, field3);
            }
            // Kind 23 builds a Message from a byte array at id 1, strings at ids 2 and 3, a zziq
            // array at id 4, a long at id 5 and an int at id 1000.
            case 23: {
                int end = ParcelReader.validateHeader(parcel);
                long field5 = 0;
                int field1000 = 0;
                byte[] field1 = null;
                String field2 = null;
                String field3 = null;
                zziq[] field4 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = ParcelReader.readByteArray(header, parcel);
                    } else if (fieldId == 2) {
                        field2 = ParcelReader.readString(header, parcel);
                    } else if (fieldId == 3) {
                        field3 = ParcelReader.readString(header, parcel);
                    } else if (fieldId == 4) {
                        // The cast works only if zziq.CREATOR yields an array whose runtime type
                        // is zziq[].
                        field4 = (zziq[]) ParcelReader.readTypedArray(parcel, header, zziq.CREATOR);
                    } else if (fieldId == 5) {
                        field5 = ParcelReader.readLong(header, parcel);
                    } else if (fieldId != 1000) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        field1000 = ParcelReader.readInt(header, parcel);
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                // The constructor takes the ids in order 1000, 1, 3, 2, 4, 5; the two strings
                // cross over, so their ids must not be swapped back.
                return new Message(field1000, field1, field3, field2, field4, field5);
            }
            // Kind 24 builds a zaa from ints at ids 1 and 2 and an Intent at id 3, read through
            // Intent.CREATOR into the shared intent local.
            case 24: {
                int end = ParcelReader.validateHeader(parcel);
                int field2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        number = ParcelReader.readInt(header, parcel);
                    } else if (fieldId == 2) {
                        field2 = ParcelReader.readInt(header, parcel);
                    } else if (fieldId != 3) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        intent = (Intent) ParcelReader.readParcelable(parcel, header, Intent.CREATOR);
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                return new zaa(number, field2, intent);
            }
            // Kind 25 builds a zag from a string list at id 1, held in the shared raw list local,
            // and a string at id 2.
            case 25: {
                int end = ParcelReader.validateHeader(parcel);
                String field2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        list = ParcelReader.readStringList(header, parcel);
                    } else if (fieldId != 2) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        field2 = ParcelReader.readString(header, parcel);
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                return new zag(list, field2);
            }
            // Kind 26 builds a zai from an int at id 1 and a nested zat at id 2, stored in the
            // shared signInPayload local.
            case 26: {
                int end = ParcelReader.validateHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        number = ParcelReader.readInt(header, parcel);
                    } else if (fieldId != 2) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        signInPayload = (zat) ParcelReader.readParcelable(parcel, header, zat.CREATOR);
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                return new zai(number, signInPayload);
            }
            // Kind 27 builds a zak from an int at id 1, a ConnectionResult at id 2 and a zav at id
            // 3.
            case 27: {
                int end = ParcelReader.validateHeader(parcel);
                zav field3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        number = ParcelReader.readInt(header, parcel);
                    } else if (fieldId == 2) {
                        connectionResult = (ConnectionResult) ParcelReader.readParcelable(parcel, header, ConnectionResult.CREATOR);
                    } else if (fieldId != 3) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        field3 = (zav) ParcelReader.readParcelable(parcel, header, zav.CREATOR);
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                return new zak(number, connectionResult, field3);
            }
            // Kind 28 runs no header loop: the parcel goes straight to the BadgeState$State
            // constructor, so the layout it reads is defined by that type, not by the tagged
            // format used everywhere else here.
            case 28:
                return new BadgeState$State(parcel);
            // Every other kind, negative values included, builds the firebase auth zzac from ids 1
            // to 13. Full names keep the auth zzae and zzac apart from the nearby types imported
            // under the same short names.
            default: {
                int end = ParcelReader.validateHeader(parcel);
                zzafm field1 = null;
                zzy field2 = null;
                String field3 = null;
                String field4 = null;
                ArrayList field5 = null;
                ArrayList field6 = null;
                String field7 = null;
                Boolean field8 = null;
                com.google.firebase.auth.internal.zzae field9 = null;
                boolean field10 = false;
                zzf field11 = null;
                zzbg field12 = null;
                ArrayList field13 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = (zzafm) ParcelReader.readParcelable(parcel, header, zzafm.CREATOR);
                            break;
                        case 2:
                            field2 = (zzy) ParcelReader.readParcelable(parcel, header, zzy.CREATOR);
                            break;
                        case 3:
                            field3 = ParcelReader.readString(header, parcel);
                            break;
                        case 4:
                            field4 = ParcelReader.readString(header, parcel);
                            break;
                        case 5:
                            // Id 5 is a typed list read through zzy.CREATOR, the same creator used
                            // for the single zzy at id 2.
                            field5 = ParcelReader.readTypedList(parcel, header, zzy.CREATOR);
                            break;
                        case 6:
                            // Id 6 is a plain string list; like the typed lists at ids 5 and 13 it
                            // stays null, not empty, when absent.
                            field6 = ParcelReader.readStringList(header, parcel);
                            break;
                        case 7:
                            field7 = ParcelReader.readString(header, parcel);
                            break;
                        case 8:
                            // Id 8 is a boxed Boolean, so it keeps null when absent, unlike the
                            // primitive boolean at id 10.
                            field8 = ParcelReader.readBooleanObject(header, parcel);
                            break;
                        case 9:
                            field9 = (com.google.firebase.auth.internal.zzae) ParcelReader.readParcelable(parcel, header,
                                    com.google.firebase.auth.internal.zzae.CREATOR);
                            break;
                        case 10:
                            field10 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 11:
                            field11 = (zzf) ParcelReader.readParcelable(parcel, header, zzf.CREATOR);
                            break;
                        case 12:
                            field12 = (zzbg) ParcelReader.readParcelable(parcel, header, zzbg.CREATOR);
                            break;
                        case 13:
                            // Id 13 is a typed list of zzaft read through zzaft.CREATOR.
                            field13 = ParcelReader.readTypedList(parcel, header, zzaft.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                // Arguments follow id order 1 to 13.
                return new com.google.firebase.auth.internal.zzac(field1, field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13);
            }
        }
    }

    /**
     * Allocates an array of length i of the kind's type, with every element null. A negative i
     * makes the array creation throw NegativeArraySizeException. The kind-to-type mapping must
     * match createFromParcel case for case, including the default branch.
     */
    @Override
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                return new zzas[i];
            case 1:
                return new zzau[i];
            case 2:
                return new zzlk[i];
            case 3:
                return new zzq[i];
            case 4:
                return new zzaa[i];
            case 5:
                return new zzac[i];
            case 6:
                return new zzae[i];
            case 7:
                return new AdvertisingOptions[i];
            case 8:
                return new AppIdentifier[i];
            case 9:
                return new AppMetadata[i];
            case 10:
                return new zzg[i];
            case 11:
                return new zzi[i];
            case 12:
                return new ConnectionOptions[i];
            case 13:
                return new zzo[i];
            case 14:
                return new DiscoveryOptions[i];
            case 15:
                return new PayloadTransferUpdate[i];
            case 16:
                return new Strategy[i];
            case 17:
                return new com.google.android.gms.nearby.messages.internal.zzae[i];
            case 18:
                return new zza[i];
            case 19:
                return new Update[i];
            case 20:
                return new ClientAppContext[i];
            case 21:
                return new zze[i];
            case 22:
                return new zzj[i];
            case 23:
                return new Message[i];
            case 24:
                return new zaa[i];
            case 25:
                return new zag[i];
            case 26:
                return new zai[i];
            case 27:
                return new zak[i];
            case 28:
                return new BadgeState$State[i];
            // Mirrors the default of createFromParcel, so any kind outside 0 to 28 allocates
            // arrays of the same auth zzac type it reads.
            default:
                return new com.google.firebase.auth.internal.zzac[i];
        }
    }
}
