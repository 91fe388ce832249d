/*
 * Holds a user's profile as read from JSON by Gson and persisted through DBFlow's BaseModel, and
 * exposes display-ready values through UserLayer. Most members read or write a single field; the
 * derived ones join name and surname, read image links from the nested Avatar, wrap the birthday
 * in a Joda DateTime and reorder the card expiry string. Null handling differs by method: the
 * image links and birth date come back null when their source is absent, while the expiry text
 * needs at least four characters once a value is set.
 */
package com.beldavik.model.data.model;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.beldavik.R;
import com.beldavik.Timp;
import com.beldavik.model.data.layer.UserLayer;
import com.beldavik.util.NameUtils;

import java.util.Date;

import org.joda.time.DateTime;

public class User extends BaseModel implements CommonBaseModel, UserLayer {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("surname")
    private String surname;
    @SerializedName("email")
    private String email;
    @SerializedName("phone")
    private String phone;
    /**
     * Held as the strings received; no method in this class reads them beyond the getter and
     * setter.
     */
    @SerializedName("password_encrypted")
    private String passwordEncrypted;
    @SerializedName("password_salt")
    private String passwordSalt;
    /**
     * Nested object that supplies the links returned by getImageUrl and getThumbUrl; null when the
     * payload carries no avatar.
     */
    @SerializedName("avatar")
    private Avatar avatar;
    /**
     * Notification preferences form a grid of one flag per channel (push, WhatsApp, email) for
     * each of purchase confirmation, queue alert, cancelation alert and promotions. Each is a
     * nullable Boolean returned boxed by its is-getter, so callers must handle null before
     * unboxing.
     */
    @SerializedName("ns_purchase_confirm_push")
    private Boolean nsPurchaseConfirmPush;
    @SerializedName("ns_purchase_confirm_whatsapp")
    private Boolean nsPurchaseConfirmWhatsapp;
    @SerializedName("ns_purchase_confirm_email")
    private Boolean nsPurchaseConfirmEmail;
    @SerializedName("ns_queue_alert_push")
    private Boolean nsQueueAlertPush;
    @SerializedName("ns_queue_alert_whatsapp")
    private Boolean nsQueueAlertWhatsapp;
    @SerializedName("ns_queue_alert_email")
    private Boolean nsQueueAlertEmail;
    @SerializedName("ns_cancelation_alert_push")
    private Boolean nsCancelationAlertPush;
    @SerializedName("ns_cancelation_alert_whatsapp")
    private Boolean nsCancelationAlertWhatsapp;
    @SerializedName("ns_cancelation_alert_email")
    private Boolean nsCancelationAlertEmail;
    @SerializedName("ns_promo_push")
    private Boolean nsPromoPush;
    @SerializedName("ns_promo_whatsapp")
    private Boolean nsPromoWhatsapp;
    @SerializedName("ns_promo_email")
    private Boolean nsPromoEmail;
    /**
     * tosSignedAt, like lastLoginAt, is kept as a raw string and not parsed here, unlike birthday,
     * which is held as a Date.
     */
    @SerializedName("tos_signed")
    private Boolean tosSigned;
    @SerializedName("tos_signed_at")
    private String tosSignedAt;
    @SerializedName("gender")
    private String gender;
    @SerializedName("birthday")
    private Date birthday;
    @SerializedName("last_login_at")
    private String lastLoginAt;
    @SerializedName("time_zone")
    private String timeZone;
    @SerializedName("locale")
    private String locale;
    /**
     * cardExpiryDate is the raw string that getExpireString splits by character position, so once
     * set it is expected to hold at least four characters.
     */
    @SerializedName("card_merchant_identifier")
    private String cardMerchantIdentifier;
    @SerializedName("card_expiry_date")
    private String cardExpiryDate;
    @SerializedName("tos_signed_by_id")
    private Integer tosSignedById;
    @SerializedName("tos_signed_by_type")
    private String tosSignedByType;
    @SerializedName("tos_signed_at_ip")
    private String tosSignedAtIp;
    @SerializedName("email_verified")
    private Boolean emailVerified;
    @SerializedName("fb_id")
    private String fbId;
    @SerializedName("google_id")
    private String googleId;

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    @Override
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPasswordEncrypted() {
        return passwordEncrypted;
    }

    public void setPasswordEncrypted(String passwordEncrypted) {
        this.passwordEncrypted = passwordEncrypted;
    }

    public String getPasswordSalt() {
        return passwordSalt;
    }

    public void setPasswordSalt(String passwordSalt) {
        this.passwordSalt = passwordSalt;
    }

    public Avatar getAvatar() {
        return avatar;
    }

    public void setAvatar(Avatar avatar) {
        this.avatar = avatar;
    }

    public Boolean isNsPurchaseConfirmPush() {
        return nsPurchaseConfirmPush;
    }

    public void setNsPurchaseConfirmPush(Boolean nsPurchaseConfirmPush) {
        this.nsPurchaseConfirmPush = nsPurchaseConfirmPush;
    }

    public Boolean isNsPurchaseConfirmWhatsapp() {
        return nsPurchaseConfirmWhatsapp;
    }

    public void setNsPurchaseConfirmWhatsapp(Boolean nsPurchaseConfirmWhatsapp) {
        this.nsPurchaseConfirmWhatsapp = nsPurchaseConfirmWhatsapp;
    }

    public Boolean isNsPurchaseConfirmEmail() {
        return nsPurchaseConfirmEmail;
    }

    public void setNsPurchaseConfirmEmail(Boolean nsPurchaseConfirmEmail) {
        this.nsPurchaseConfirmEmail = nsPurchaseConfirmEmail;
    }

    public Boolean isNsQueueAlertPush() {
        return nsQueueAlertPush;
    }

    public void setNsQueueAlertPush(Boolean nsQueueAlertPush) {
        this.nsQueueAlertPush = nsQueueAlertPush;
    }

    public Boolean isNsQueueAlertWhatsapp() {
        return nsQueueAlertWhatsapp;
    }

    public void setNsQueueAlertWhatsapp(Boolean nsQueueAlertWhatsapp) {
        this.nsQueueAlertWhatsapp = nsQueueAlertWhatsapp;
    }

    public Boolean isNsQueueAlertEmail() {
        return nsQueueAlertEmail;
    }

    public void setNsQueueAlertEmail(Boolean nsQueueAlertEmail) {
        this.nsQueueAlertEmail = nsQueueAlertEmail;
    }

    public Boolean isNsCancelationAlertPush() {
        return nsCancelationAlertPush;
    }

    public void setNsCancelationAlertPush(Boolean nsCancelationAlertPush) {
        this.nsCancelationAlertPush = nsCancelationAlertPush;
    }

    public Boolean isNsCancelationAlertWhatsapp() {
        return nsCancelationAlertWhatsapp;
    }

    public void setNsCancelationAlertWhatsapp(Boolean nsCancelationAlertWhatsapp) {
        this.nsCancelationAlertWhatsapp = nsCancelationAlertWhatsapp;
    }

    public Boolean isNsCancelationAlertEmail() {
        return nsCancelationAlertEmail;
    }

    public void setNsCancelationAlertEmail(Boolean nsCancelationAlertEmail) {
        this.nsCancelationAlertEmail = nsCancelationAlertEmail;
    }

    public Boolean isNsPromoPush() {
        return nsPromoPush;
    }

    public void setNsPromoPush(Boolean nsPromoPush) {
        this.nsPromoPush = nsPromoPush;
    }

    public Boolean isNsPromoWhatsapp() {
        return nsPromoWhatsapp;
    }

    public void setNsPromoWhatsapp(Boolean nsPromoWhatsapp) {
        this.nsPromoWhatsapp = nsPromoWhatsapp;
    }

    public Boolean isNsPromoEmail() {
        return nsPromoEmail;
    }

    public void setNsPromoEmail(Boolean nsPromoEmail) {
        this.nsPromoEmail = nsPromoEmail;
    }

    public Boolean isTosSigned() {
        return tosSigned;
    }

    public void setTosSigned(Boolean tosSigned) {
        this.tosSigned = tosSigned;
    }

    public String getTosSignedAt() {
        return tosSignedAt;
    }

    public void setTosSignedAt(String tosSignedAt) {
        this.tosSignedAt = tosSignedAt;
    }

    @Override
    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public Date getBirthday() {
        return birthday;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public String getLastLoginAt() {
        return lastLoginAt;
    }

    public void setLastLoginAt(String lastLoginAt) {
        this.lastLoginAt = lastLoginAt;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getCardMerchantIdentifier() {
        return cardMerchantIdentifier;
    }

    public void setCardMerchantIdentifier(String cardMerchantIdentifier) {
        this.cardMerchantIdentifier = cardMerchantIdentifier;
    }

    public String getCardExpiryDate() {
        return cardExpiryDate;
    }

    public void setCardExpiryDate(String cardExpiryDate) {
        this.cardExpiryDate = cardExpiryDate;
    }

    public Integer getTosSignedById() {
        return tosSignedById;
    }

    public void setTosSignedById(Integer tosSignedById) {
        this.tosSignedById = tosSignedById;
    }

    public String getTosSignedByType() {
        return tosSignedByType;
    }

    public void setTosSignedByType(String tosSignedByType) {
        this.tosSignedByType = tosSignedByType;
    }

    public String getTosSignedAtIp() {
        return tosSignedAtIp;
    }

    public void setTosSignedAtIp(String tosSignedAtIp) {
        this.tosSignedAtIp = tosSignedAtIp;
    }

    public Boolean isEmailVerified() {
        return emailVerified;
    }

    public void setEmailVerified(Boolean emailVerified) {
        this.emailVerified = emailVerified;
    }

    public String getFbId() {
        return fbId;
    }

    public void setFbId(String fbId) {
        this.fbId = fbId;
    }

    public String getGoogleId() {
        return googleId;
    }

    public void setGoogleId(String googleId) {
        this.googleId = googleId;
    }

    /**
     * Joins name and surname through NameUtils; how null or empty parts come out is decided by
     * that helper.
     */
    @Override
    public String getFullName() {
        return NameUtils.getFullName(getName(), getSurname());
    }

    /**
     * Reads the URL from the nested avatar; when avatar is null the dereference throws
     * NullPointerException, which is caught so the method returns null instead.
     */
    @Override
    public String getImageUrl() {
        try {
            return getAvatar().getUrl();
        } catch (NullPointerException e) {
            return null;
        }
    }

    /**
     * Same null handling as getImageUrl, but for the thumbnail link.
     */
    @Override
    public String getThumbUrl() {
        try {
            return getAvatar().getThumb();
        } catch (NullPointerException e) {
            return null;
        }
    }

    /**
     * The explicit null check matters because Joda's DateTime constructor treats a null instant as
     * the current moment, which would report now as the birth date.
     */
    @Override
    public DateTime getBirthDate() {
        return getBirthday() == null ? null : new DateTime(getBirthday());
    }

    /**
     * Swaps the first two character pairs of cardExpiryDate and passes them as format arguments to
     * separator_point_spaces: for "1225" the arguments are "25" then "12", and characters past the
     * fourth are ignored. A value shorter than four characters makes substring throw
     * StringIndexOutOfBoundsException.
     */
    @Override
    public String getExpireString() {
        if (getCardExpiryDate() != null) {
            return Timp.getContext().getString(
                    R.string.separator_point_spaces,
                    getCardExpiryDate().substring(2, 4),
                    getCardExpiryDate().substring(0, 2));
        }
        // Reached only when no expiry string is stored, so callers must handle a null result.
        return null;
    }
}
