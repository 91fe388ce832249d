/*
 * Keeps one membership record both as an object parsed by Gson and as a DBFlow model, with a
 * getter and a setter for every stored field. Most fields mirror the customer record one to one.
 * Timestamps come in two kinds: birthday, unsubscribeAt and appBranchBuildingTosSignedAt are typed
 * Date, while createdAt, updatedAt, signedUpAt and lastAdmissionAt stay raw text. The embedded
 * user is not stored, so the three getUser helpers at the end choose per call between it and the
 * subscription's own name, surname and avatar. That lets them serve freshly parsed objects and
 * database records alike.
 */
package com.beldavik.model.data.model;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.annotation.ColumnIgnore;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.beldavik.model.data.layer.SuscriptionLayer;

import java.util.Date;

/**
 * A user's membership at one center and branch building, with the customer data the center
 * keeps (invoice, bank and contact details). A user has one per branch building they belong to.
 */
public class Suscription extends BaseModel implements CommonBaseModel, SuscriptionLayer {

    /**
     * Kept as a String; getId returns it for CommonBaseModel.
     */
    @SerializedName("id")
    private String id;
    /**
     * A String here, unlike the Integer center_id of InboxMessage, so relating the two needs a
     * conversion.
     */
    @SerializedName("center_id")
    private String centerId;
    /**
     * String user id; getUserId returns it to satisfy SuscriptionLayer.
     */
    @SerializedName("user_id")
    private String userId;
    /**
     * Raw text, not Date, so no date format is applied when parsing, unlike the Date timestamps of
     * InboxMessage and LeaderboardRow.
     */
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;
    /**
     * Boxed Boolean like every flag of this class, so each one is null when its key is absent and
     * must not be unboxed unchecked.
     */
    @SerializedName("removed")
    private Boolean removed;
    @SerializedName("trial")
    private Boolean trial;
    /**
     * Integer, so a missing customer number is null rather than 0.
     */
    @SerializedName("customer_number")
    private Integer customerNumber;
    @SerializedName("invoice_name_custom")
    private String invoiceNameCustom;
    /**
     * Invoice address fields, stored separately from the contact address, postal code, city, state
     * and country further down.
     */
    @SerializedName("invoice_address")
    private String invoiceAddress;
    @SerializedName("invoice_postal_code")
    private String invoicePostalCode;
    @SerializedName("invoice_city")
    private String invoiceCity;
    @SerializedName("invoice_state")
    private String invoiceState;
    @SerializedName("invoice_country")
    private String invoiceCountry;
    @SerializedName("vat_number")
    private String vatNumber;
    @SerializedName("has_autopurchases")
    private Boolean hasAutopurchases;
    /**
     * The bank account split into country, bank, branch, control digit and account parts, each a
     * String so leading zeros survive.
     */
    @SerializedName("iban_country")
    private String ibanCountry;
    @SerializedName("iban_bank")
    private String ibanBank;
    @SerializedName("iban_branch")
    private String ibanBranch;
    @SerializedName("iban_control_digit")
    private String ibanControlDigit;
    @SerializedName("iban_account")
    private String ibanAccount;
    /**
     * The branch building this membership belongs to, as a String id.
     */
    @SerializedName("branch_building_id")
    private String branchBuildingId;
    /**
     * The subscription's own avatar, used by getUserThumbUrl only when no user is embedded.
     */
    @SerializedName("avatar")
    private Avatar avatar;
    /**
     * Fallback for getUserName when no user is embedded.
     */
    @SerializedName("name")
    private String name;
    @SerializedName("surname")
    private String surname;
    @SerializedName("nif")
    private String nif;
    /**
     * Contact address, postal code, city, state and country, separate from the invoice fields
     * above.
     */
    @SerializedName("address")
    private String address;
    @SerializedName("postal_code")
    private String postalCode;
    @SerializedName("city")
    private String city;
    @SerializedName("state")
    private String state;
    @SerializedName("country")
    private String country;
    @SerializedName("active")
    private Boolean active;
    @SerializedName("phone")
    private String phone;
    /**
     * Typed Date, so its text form depends on the Gson setup, unlike the raw text dates of this
     * class.
     */
    @SerializedName("birthday")
    private Date birthday;
    @SerializedName("email")
    private String email;
    @SerializedName("hide_invoice_details")
    private Boolean hideInvoiceDetails;
    /**
     * ownerId and ownerType are read as a pair, an Integer id with a type name beside it.
     */
    @SerializedName("owner_id")
    private Integer ownerId;
    @SerializedName("owner_type")
    private String ownerType;
    /**
     * Integer, while Professional.getId returns a String, so matching a subscription to its
     * professional needs a conversion.
     */
    @SerializedName("professional_id")
    private Integer professionalId;
    /**
     * insuranceId is an Integer, while insuranceNumber and insurancePolicy below are text.
     */
    @SerializedName("insurance_id")
    private Integer insuranceId;
    @SerializedName("insurance_number")
    private String insuranceNumber;
    @SerializedName("insurance_policy")
    private String insurancePolicy;
    @SerializedName("company")
    private Boolean company;
    @SerializedName("center_referer_id")
    private Integer centerRefererId;
    @SerializedName("advertising")
    private Boolean advertising;
    /**
     * Raw text like createdAt, so these two are not parsed as dates either.
     */
    @SerializedName("signed_up_at")
    private String signedUpAt;
    @SerializedName("last_admission_at")
    private String lastAdmissionAt;
    /**
     * Another Integer id with its type name, like ownerId and ownerType.
     */
    @SerializedName("invoice_for_id")
    private Integer invoiceForId;
    @SerializedName("invoice_for_type")
    private String invoiceForType;
    @SerializedName("has_freezer")
    private Boolean hasFreezer;
    /**
     * Typed Date, null when the key is absent; the Integer id and type pair below sits beside it.
     */
    @SerializedName("unsubscribe_at")
    private Date unsubscribeAt;
    /**
     * unsubscribeById with unsubscribeByType follows the same id and type pair pattern as ownerId
     * and ownerType.
     */
    @SerializedName("unsubscribe_by_id")
    private Integer unsubscribeById;
    @SerializedName("unsubscribe_by_type")
    private String unsubscribeByType;
    /**
     * The flag and the Date below are separate fields, so nothing here keeps them consistent with
     * each other.
     */
    @SerializedName("branch_building_tos_signed")
    private Boolean branchBuildingTosSigned;
    @SerializedName("app_branch_building_tos_signed_at")
    private Date appBranchBuildingTosSignedAt;
    /**
     * Amount kept as text, so no float rounding happens on parse, and it must be parsed before any
     * arithmetic.
     */
    @SerializedName("due_purchases_total_price")
    private String duePurchasesTotalPrice;
    @SerializedName("textsearchable_index_col")
    private String textsearchableIndexCol;
    /**
     * The user, embedded when asked for (leaderboard rows); not stored.
     */
    @SerializedName("user")
    @ColumnIgnore
    private User user;

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCenterId() {
        return centerId;
    }

    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    /**
     * Returns the userId field whether or not a user is embedded.
     */
    @Override
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Returns the boxed value, null when absent; the same holds for every is-getter of this class.
     */
    public Boolean isRemoved() {
        return removed;
    }

    public void setRemoved(Boolean removed) {
        this.removed = removed;
    }

    public Boolean isTrial() {
        return trial;
    }

    public void setTrial(Boolean trial) {
        this.trial = trial;
    }

    public Integer getCustomerNumber() {
        return customerNumber;
    }

    public void setCustomerNumber(Integer customerNumber) {
        this.customerNumber = customerNumber;
    }

    public String getInvoiceNameCustom() {
        return invoiceNameCustom;
    }

    public void setInvoiceNameCustom(String invoiceNameCustom) {
        this.invoiceNameCustom = invoiceNameCustom;
    }

    public String getInvoiceAddress() {
        return invoiceAddress;
    }

    public void setInvoiceAddress(String invoiceAddress) {
        this.invoiceAddress = invoiceAddress;
    }

    public String getInvoicePostalCode() {
        return invoicePostalCode;
    }

    public void setInvoicePostalCode(String invoicePostalCode) {
        this.invoicePostalCode = invoicePostalCode;
    }

    public String getInvoiceCity() {
        return invoiceCity;
    }

    public void setInvoiceCity(String invoiceCity) {
        this.invoiceCity = invoiceCity;
    }

    public String getInvoiceState() {
        return invoiceState;
    }

    public void setInvoiceState(String invoiceState) {
        this.invoiceState = invoiceState;
    }

    public String getInvoiceCountry() {
        return invoiceCountry;
    }

    public void setInvoiceCountry(String invoiceCountry) {
        this.invoiceCountry = invoiceCountry;
    }

    public String getVatNumber() {
        return vatNumber;
    }

    public void setVatNumber(String vatNumber) {
        this.vatNumber = vatNumber;
    }

    public Boolean isHasAutopurchases() {
        return hasAutopurchases;
    }

    public void setHasAutopurchases(Boolean hasAutopurchases) {
        this.hasAutopurchases = hasAutopurchases;
    }

    public String getIbanCountry() {
        return ibanCountry;
    }

    public void setIbanCountry(String ibanCountry) {
        this.ibanCountry = ibanCountry;
    }

    public String getIbanBank() {
        return ibanBank;
    }

    public void setIbanBank(String ibanBank) {
        this.ibanBank = ibanBank;
    }

    public String getIbanBranch() {
        return ibanBranch;
    }

    public void setIbanBranch(String ibanBranch) {
        this.ibanBranch = ibanBranch;
    }

    public String getIbanControlDigit() {
        return ibanControlDigit;
    }

    public void setIbanControlDigit(String ibanControlDigit) {
        this.ibanControlDigit = ibanControlDigit;
    }

    public String getIbanAccount() {
        return ibanAccount;
    }

    public void setIbanAccount(String ibanAccount) {
        this.ibanAccount = ibanAccount;
    }

    public String getBranchBuildingId() {
        return branchBuildingId;
    }

    public void setBranchBuildingId(String branchBuildingId) {
        this.branchBuildingId = branchBuildingId;
    }

    public Avatar getAvatar() {
        return avatar;
    }

    public void setAvatar(Avatar avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getNif() {
        return nif;
    }

    public void setNif(String nif) {
        this.nif = nif;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public Boolean isActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Date getBirthday() {
        return birthday;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Boolean isHideInvoiceDetails() {
        return hideInvoiceDetails;
    }

    public void setHideInvoiceDetails(Boolean hideInvoiceDetails) {
        this.hideInvoiceDetails = hideInvoiceDetails;
    }

    public Integer getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Integer ownerId) {
        this.ownerId = ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public Integer getProfessionalId() {
        return professionalId;
    }

    public void setProfessionalId(Integer professionalId) {
        this.professionalId = professionalId;
    }

    public Integer getInsuranceId() {
        return insuranceId;
    }

    public void setInsuranceId(Integer insuranceId) {
        this.insuranceId = insuranceId;
    }

    public String getInsuranceNumber() {
        return insuranceNumber;
    }

    public void setInsuranceNumber(String insuranceNumber) {
        this.insuranceNumber = insuranceNumber;
    }

    public String getInsurancePolicy() {
        return insurancePolicy;
    }

    public void setInsurancePolicy(String insurancePolicy) {
        this.insurancePolicy = insurancePolicy;
    }

    public Boolean isCompany() {
        return company;
    }

    public void setCompany(Boolean company) {
        this.company = company;
    }

    public Integer getCenterRefererId() {
        return centerRefererId;
    }

    public void setCenterRefererId(Integer centerRefererId) {
        this.centerRefererId = centerRefererId;
    }

    public Boolean isAdvertising() {
        return advertising;
    }

    public void setAdvertising(Boolean advertising) {
        this.advertising = advertising;
    }

    public String getSignedUpAt() {
        return signedUpAt;
    }

    /**
     * Takes raw text; nothing here checks its format.
     */
    public void setSignedUpAt(String signedUpAt) {
        this.signedUpAt = signedUpAt;
    }

    public String getLastAdmissionAt() {
        return lastAdmissionAt;
    }

    public void setLastAdmissionAt(String lastAdmissionAt) {
        this.lastAdmissionAt = lastAdmissionAt;
    }

    public Integer getInvoiceForId() {
        return invoiceForId;
    }

    public void setInvoiceForId(Integer invoiceForId) {
        this.invoiceForId = invoiceForId;
    }

    public String getInvoiceForType() {
        return invoiceForType;
    }

    public void setInvoiceForType(String invoiceForType) {
        this.invoiceForType = invoiceForType;
    }

    public Boolean isHasFreezer() {
        return hasFreezer;
    }

    public void setHasFreezer(Boolean hasFreezer) {
        this.hasFreezer = hasFreezer;
    }

    public Date getUnsubscribeAt() {
        return unsubscribeAt;
    }

    public void setUnsubscribeAt(Date unsubscribeAt) {
        this.unsubscribeAt = unsubscribeAt;
    }

    public Integer getUnsubscribeById() {
        return unsubscribeById;
    }

    public void setUnsubscribeById(Integer unsubscribeById) {
        this.unsubscribeById = unsubscribeById;
    }

    public String getUnsubscribeByType() {
        return unsubscribeByType;
    }

    public void setUnsubscribeByType(String unsubscribeByType) {
        this.unsubscribeByType = unsubscribeByType;
    }

    public Boolean isBranchBuildingTosSigned() {
        return branchBuildingTosSigned;
    }

    public void setBranchBuildingTosSigned(Boolean branchBuildingTosSigned) {
        this.branchBuildingTosSigned = branchBuildingTosSigned;
    }

    public Date getAppBranchBuildingTosSignedAt() {
        return appBranchBuildingTosSignedAt;
    }

    public void setAppBranchBuildingTosSignedAt(Date appBranchBuildingTosSignedAt) {
        this.appBranchBuildingTosSignedAt = appBranchBuildingTosSignedAt;
    }

    public String getDuePurchasesTotalPrice() {
        return duePurchasesTotalPrice;
    }

    public void setDuePurchasesTotalPrice(String duePurchasesTotalPrice) {
        this.duePurchasesTotalPrice = duePurchasesTotalPrice;
    }

    public String getTextsearchableIndexCol() {
        return textsearchableIndexCol;
    }

    public void setTextsearchableIndexCol(String textsearchableIndexCol) {
        this.textsearchableIndexCol = textsearchableIndexCol;
    }

    /**
     * The embedded user's name, or the name the center stores for the customer when the user is
     * not embedded (a subscription read back from the database).
     */
    public String getUserName() {
        // Chooses by the user field alone, so an embedded user with a null name gives null rather
        // than falling back on the stored name.
        return user != null ? user.getName() : getName();
    }

    /**
     * Makes the same choice as getUserName, so name and surname always come from the same source
     * and are never mixed between user and subscription.
     */
    public String getUserSurname() {
        return user != null ? user.getSurname() : getSurname();
    }

    /**
     * Thumbnail of the embedded user's avatar, else of the subscription's own avatar; null when
     * neither has one.
     */
    public String getUserThumbUrl() {
        // An embedded user wins even without a thumbnail, so the subscription's avatar is not
        // tried in that case.
        if (user != null) {
            return user.getThumbUrl();
        }
        // The catch covers a null avatar; a present avatar's thumb is returned as is, null
        // included.
        try {
            return getAvatar().getThumb();
        } catch (NullPointerException e) {
            return null;
        }
    }
}
