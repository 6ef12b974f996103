/*
 * Holds a matched user's profile and filter settings as strings and makes it Parcelable, so it can
 * be written to a Parcel and rebuilt field by field. The Parcel constructor and writeToParcel must
 * read and write the fourteen fields in the same order, and CREATOR is how Android reaches that
 * constructor when unparcelling.
 */
package com.dordaza.dilmil.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MatchProfileBean implements Parcelable {
    /**
     * Every field is a String, including numeric-looking ones such as height, weight, age and the
     * filter values, so no parsing happens in this class.
     */
    private String user_id;
    private String account;
    private String height;
    private String weight;
    private String education;
    private String job_occupation;
    private String income;
    private String hometown;
    private String live_place;
    private String filter_sex;
    private String filter_age;
    private String filter_online;
    private String filter_change;
    private String age;

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public MatchProfileBean() {
    }


    /**
     * Reads fields in exactly the order writeToParcel writes them; a Parcel carries no field
     * names, so adding or reordering a field here without the same change there shifts every later
     * value into the wrong field.
     */
    protected MatchProfileBean(Parcel in) {
        user_id = in.readString();
        account = in.readString();
        height = in.readString();
        weight = in.readString();
        education = in.readString();
        job_occupation = in.readString();
        income = in.readString();
        hometown = in.readString();
        live_place = in.readString();
        filter_sex = in.readString();
        filter_age = in.readString();
        filter_online = in.readString();
        filter_change = in.readString();
        age = in.readString();
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getJob_occupation() {
        return job_occupation;
    }

    public void setJob_occupation(String job_occupation) {
        this.job_occupation = job_occupation;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getHometown() {
        return hometown;
    }

    public void setHometown(String hometown) {
        this.hometown = hometown;
    }

    public String getLive_place() {
        return live_place;
    }

    public void setLive_place(String live_place) {
        this.live_place = live_place;
    }

    public String getFilter_sex() {
        return filter_sex;
    }

    public void setFilter_sex(String filter_sex) {
        this.filter_sex = filter_sex;
    }

    public String getFilter_age() {
        return filter_age;
    }

    public void setFilter_age(String filter_age) {
        this.filter_age = filter_age;
    }

    public String getFilter_online() {
        return filter_online;
    }

    public void setFilter_online(String filter_online) {
        this.filter_online = filter_online;
    }

    public String getFilter_change() {
        return filter_change;
    }

    public void setFilter_change(String filter_change) {
        this.filter_change = filter_change;
    }

    /**
     * Android's unparcelling finds this static CREATOR by name; newArray only allocates the array
     * and leaves every slot null.
     */
    public static final Creator<MatchProfileBean> CREATOR = new Creator<MatchProfileBean>() {
        @Override
        public MatchProfileBean createFromParcel(Parcel in) {
            return new MatchProfileBean(in);
        }

        @Override
        public MatchProfileBean[] newArray(int size) {
            return new MatchProfileBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because the object holds only strings and no file descriptors or other special
        // contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Must mirror the Parcel constructor's order, from user_id through age; the flags argument
        // i is ignored, and a null string is written as null and read back as null.
        parcel.writeString(user_id);
        parcel.writeString(account);
        parcel.writeString(height);
        parcel.writeString(weight);
        parcel.writeString(education);
        parcel.writeString(job_occupation);
        parcel.writeString(income);
        parcel.writeString(hometown);
        parcel.writeString(live_place);
        parcel.writeString(filter_sex);
        parcel.writeString(filter_age);
        parcel.writeString(filter_online);
        parcel.writeString(filter_change);
        parcel.writeString(age);
    }
}
