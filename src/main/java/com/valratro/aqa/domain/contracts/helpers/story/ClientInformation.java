/*
 * Holds a client's birthdate, zodiac sign, gender and country, and can be carried in a Parcel. The
 * two nullable non-string fields use -1 as a null marker: birthdate travels as epoch milliseconds
 * and zodiac as its enum ordinal. Reads mirror the write order.
 */
package com.valratro.aqa.domain.contracts.helpers.story;

import android.os.Parcel;
import android.os.Parcelable;

import com.valratro.aqa.domain.ZodiacSign;

import java.util.Date;

public class ClientInformation implements Parcelable {

    private Date birthdate;
    private ZodiacSign zodiac;
    private String gender;
    private String country;

    public ClientInformation() {
    }

    protected ClientInformation(Parcel in) {
        long bd = in.readLong();
        // -1 is the marker written for a null birthdate. Any other value is turned back into a
        // Date.
        birthdate = bd == -1 ? null : new Date(bd);
        int z = in.readInt();
        // Maps the ordinal back by position in ZodiacSign.values(), so 2 gives the third declared
        // constant. Writer and reader must therefore agree on the declaration order.
        zodiac = z == -1 ? null : ZodiacSign.values()[z];
        gender = in.readString();
        country = in.readString();
    }

    public static final Creator<ClientInformation> CREATOR = new Creator<ClientInformation>() {
        @Override
        public ClientInformation createFromParcel(Parcel in) {
            return new ClientInformation(in);
        }

        @Override
        public ClientInformation[] newArray(int size) {
            return new ClientInformation[size];
        }
    };

    public Date getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(Date birthdate) {
        this.birthdate = birthdate;
    }

    public ZodiacSign getZodiac() {
        return zodiac;
    }

    public void setZodiac(ZodiacSign zodiac) {
        this.zodiac = zodiac;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Stores epoch milliseconds, or -1 when there is no birthdate.
        dest.writeLong(birthdate != null ? birthdate.getTime() : -1);
        // Stores the ordinal, or -1 when the zodiac is unset. This keeps the value an int and
        // avoids Serializable.
        dest.writeInt(zodiac == null ? -1 : zodiac.ordinal());
        dest.writeString(gender);
        dest.writeString(country);
    }
}
