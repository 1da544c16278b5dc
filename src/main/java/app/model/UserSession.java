/*
 * Keeps the signed-in user's profile and wallet in the "login_logout" preference group through
 * AppUtils, with one shared instance handed out by getInstance. Each setter writes a string
 * straight to its preference key, and each getter reads that key again on every call, caching the
 * result in a field that is overwritten the next time, so preferences are the single source of
 * truth. Money amounts are stored as text and parsed with Double.valueOf, and the balance methods
 * combine those parsed amounts into totals and capped spend limits. clearSession drops the
 * instance and wipes the group.
 */
package app.model;

import android.text.TextUtils;

import app.util.AesCipher;
import app.util.AppUtils;

public class UserSession {

	private static UserSession instance;
	private String userId;
	private String name;

	/**
	 * Static, so the constructor replaces it every time an instance is built, and getSessionKey
	 * creates it if it is still null.
	 */
	static AesCipher store;

	private String email;
	private String phone;
	private String photo;
	private String referralId;
	private String city;
	private String gender;
	private String address;
	private String dob;
	private String state;
	private String stateId;

	/*wallet*/
	private String teamName;
	private Double addCash = 0.0;
	private Double referralCash = 0.0;
	private Double cashBonus = 0.0;
	private Double winningAmount = 0.0;
	private String sessionId;

	public UserSession() {
		store = new AesCipher();
	}

	/**
	 * Static, so it works before any instance exists. It pairs with getSessionKey through the same
	 * key.
	 */
	public static void saveSessionKey(String sessionKey) {
		AppUtils.savePreference("login_logout",
				"session_key", sessionKey);
	}

	/**
	 * Preferences are cleared only when an instance has been created in this process. Otherwise
	 * the call does nothing.
	 */
	public static void clearSession() {
		if (instance != null) {
			instance = null;
			AppUtils.clearPreferences("login_logout");
		}
	}

	/**
	 * Lazy creation with no synchronization, so only calls from one thread are guaranteed to share
	 * a single instance.
	 */
	public static UserSession getInstance() {
		if (instance == null) {
			instance = new UserSession();
		}
		return instance;
	}

	public static String getSessionKey() {
		if (store == null) {
			store = new AesCipher();
		}
		return AppUtils.getStringPref("login_logout", "session_key");
	}

	public void setAddCash(String addCash) {
		AppUtils.savePreference("login_logout", "addCash", addCash);
	}

	public void setAddress(String address) {
		AppUtils.savePreference("login_logout", "address", address);
	}

	public void setCashBonus(String cashBonus) {
		AppUtils.savePreference("login_logout", "cashBonus", cashBonus);
	}

	public void setCity(String city) {
		AppUtils.savePreference("login_logout", "city", city);
	}

	public void setCountry(String country) {
		AppUtils.savePreference("login_logout", "country", country);
	}

	public void setDob(String dob) {
		AppUtils.savePreference("login_logout", "dob", dob);
	}

	public void setEmail(String email) {
		AppUtils.savePreference("login_logout", "email", email);
	}

	public void setGender(String gender) {
		AppUtils.savePreference("login_logout", "gender", gender);
	}

	public void setName(String name) {
		AppUtils.savePreference("login_logout", "name", name);
	}

	public void setPhone(String phone) {
		AppUtils.savePreference("login_logout", "phone", phone);
	}

	public void setPhoto(String photo) {
		AppUtils.savePreference("login_logout", "photo", photo);
	}

	public void setPincode(String pincode) {
		AppUtils.savePreference("login_logout", "pincode", pincode);
	}

	public void setReferralCash(String referralCash) {
		AppUtils.savePreference("login_logout", "referralCash", referralCash);
	}

	/**
	 * The key is "referralID" with capital letters, and getReferralId reads the same spelling, so
	 * both must change together.
	 */
	public void setReferralId(String referralId) {
		AppUtils.savePreference("login_logout", "referralID", referralId);
	}

	public void setState(String state) {
		AppUtils.savePreference("login_logout", "state", state);
	}

	public void setStateId(String stateId) {
		AppUtils.savePreference("login_logout", "state_id", stateId);
	}

	public void setTeamNameEditable(String teamNameEditable) {
		AppUtils.savePreference("login_logout", "isTeamNameEditable", teamNameEditable);
	}

	public void setTeamName(String teamName) {
		AppUtils.savePreference("login_logout", "team_name", teamName);
	}

	public void setUserId(String userId) {
		AppUtils.savePreference("login_logout", "user_id", userId);
	}

	public void setWalletAmount(String walletAmount) {
		AppUtils.savePreference("login_logout", "walletAmount", walletAmount);
	}

	public void setWinningAmount(String winningAmount) {
		AppUtils.savePreference("login_logout", "winningAmount", winningAmount);
	}

	public void setSessionId(String sessionId) {
		AppUtils.savePreference("login_logout", "session_id", sessionId);
	}

	public Double getAddCash() {
		// Double.valueOf throws NumberFormatException when the stored text is not a number.
		// getCashBonus and getWinningAmount parse the same way.
		addCash = Double.valueOf(AppUtils.getStringPref("login_logout", "addCash"));
		return addCash;
	}

	public String getAddress() {
		address = AppUtils.getStringPref("login_logout", "address");
		return address;
	}

	public Double getCashBonus() {
		cashBonus = Double.valueOf(AppUtils.getStringPref("login_logout", "cashBonus"));
		return cashBonus;
	}

	/**
	 * Caps each share at its balance, giving min(allowedCash * percent / 100, balance) for cash
	 * bonus and for referral, then adds the two. Example: allowedCash 100, bonusPercent 10 and
	 * referralPercent 5 give 10 and 5. With a cash bonus of 4, 4 - 10 is negative, so 4 is used.
	 * With a referral balance of 20, 20 - 5 is positive, so 5 is kept, giving 9.0.
	 */
	public Double calculateUsableAmount(double allowedCash, double bonusPercent, double referralPercent){
		double totalCash = (allowedCash * bonusPercent) / 100;
		double totalReferral = (allowedCash * referralPercent) / 100;
		double remainingCash = getCashBonus() - totalCash;
		double remainingRef = getReferralCash() - totalReferral;
		boolean remainingCashNegative = remainingCash < 0 ;
		boolean remainingRefNegative = remainingRef < 0 ;
		totalCash = remainingCashNegative? getCashBonus() : totalCash;
		totalReferral = remainingRefNegative? getReferralCash() : totalReferral;
		return AppUtils.roundTo(totalCash + totalReferral, 2);
	}

	public String getCity() {
		city = AppUtils.getStringPref("login_logout", "city");
		return city;
	}

	public String getDob() {
		dob = AppUtils.getStringPref("login_logout", "dob");
		return dob;
	}

	public String getEmail() {
		email = AppUtils.getStringPref("login_logout", "email");
		return email;
	}

	public String getGender() {
		gender = AppUtils.getStringPref("login_logout", "gender");
		return gender;
	}

	public String getName() {
		name = AppUtils.getStringPref("login_logout", "name");
		return name;
	}

	public String getPhone() {
		phone = AppUtils.getStringPref("login_logout", "phone");
		return phone;
	}

	public String getPhoto() {
		photo = AppUtils.getStringPref("login_logout", "photo");
		return photo;
	}

	public String getPincode() {
		// The pincode is cached in the state field, so that field holds whichever of pincode or
		// state was read last.
		state = AppUtils.getStringPref("login_logout", "pincode");
		return state;
	}

	public Double getReferralCash() {
		String stringPref = AppUtils.getStringPref("login_logout", "referralCash");
		// Unlike the other amount getters, a null or empty stored value becomes 0 here instead of
		// being parsed.
		referralCash = TextUtils.isEmpty(stringPref) ? 0 : Double.valueOf(stringPref);
		return referralCash;
	}

	public String getReferralId() {
		referralId = AppUtils.getStringPref("login_logout", "referralID");
		return referralId;
	}

	public String getSessionId() {
		sessionId = AppUtils.getStringPref("login_logout", "session_id");
		return sessionId;
	}

	public String getState() {
		state = AppUtils.getStringPref("login_logout", "state");
		// Stored text equal to "null" in any case is turned into an empty string.
		state = state.equalsIgnoreCase("null") ? "" : state;
		return state;
	}

	public String getStateId() {
		stateId = AppUtils.getStringPref("login_logout", "state_id");
		stateId = stateId.equalsIgnoreCase("null") ? "" : stateId;
		return stateId;
	}

	public String getTeamName() {
		teamName = AppUtils.getStringPref("login_logout", "team_name");
		return teamName;
	}

	public String getUserId() {
		userId = AppUtils.getStringPref("login_logout", "user_id");
		return userId;
	}

	/**
	 * Adds all four stored amounts, including bonus and referral, and passes the sum with 2 to
	 * AppUtils.roundTo. The walletAmount key is not part of this total.
	 */
	public Double getTotalBalance() {
		Double add = getAddCash();
		Double referral = getReferralCash();
		Double winning = getWinningAmount();
		Double cashBonus = getCashBonus();

		return AppUtils.roundTo(add + winning  + referral  + cashBonus , 2);
	}


	/**
	 * Applies the same per-share caps as calculateUsableAmount, then adds the full add-cash and
	 * winning balances. With the numbers from that example plus add cash 50 and winning 30, the
	 * result is 9 + 50 + 30 = 89.0.
	 */
	public Double calculateUsableBalance(double allowedCash, double bonusPercent, double referralPercent){
		double totalCash = (allowedCash * bonusPercent) / 100;
		double totalReferral = (allowedCash * referralPercent) / 100;
		double remainingCash = getCashBonus() - totalCash;
		double remainingRef = getReferralCash() - totalReferral;
		boolean remainingCashNegative = remainingCash < 0 ;
		boolean remainingRefNegative = remainingRef < 0 ;
		totalCash = remainingCashNegative? getCashBonus() : totalCash;
		totalReferral = remainingRefNegative? getReferralCash() : totalReferral;
		Double addCash = getAddCash();
		Double winning = getWinningAmount();
		return AppUtils.roundTo(totalCash + totalReferral + addCash  +  winning, 2);
	}

	public Double getWinningAmount() {
		winningAmount = Double.valueOf(AppUtils.getStringPref("login_logout", "winningAmount"));
		return winningAmount;
	}

	public String getTeamNameEditable() {
		return AppUtils.getStringPref("login_logout", "isTeamNameEditable");
	}

	// Other names the screens use for the members above.

	public void setIsEditTeamName(String teamNameEditable) {
		setTeamNameEditable(teamNameEditable);
	}

	public void setReferralBonus(String referralBonus) {
		setReferralCash(referralBonus);
	}

	public void setCashWinning(String cashWinning) {
		setWinningAmount(cashWinning);
	}

	/**
	 * Returns the full total, bonus and referral included, not cash alone.
	 */
	public Double getCashBalance() {
		return getTotalBalance();
	}

	public String getStateName() {
		return getState();
	}

	/**
	 * Includes add cash and winnings, whereas getMaxBonusUsable and calculateDeductibleAmount
	 * return only the capped bonus and referral shares.
	 */
	public Double getMaxCashUsable(double allowedCash, double bonusPercent, double referralPercent) {
		return calculateUsableBalance(allowedCash, bonusPercent, referralPercent);
	}

	public Double getMaxBonusUsable(double allowedCash, double bonusPercent, double referralPercent) {
		return calculateUsableAmount(allowedCash, bonusPercent, referralPercent);
	}

	public Double calculateDeductibleAmount(double allowedCash, double bonusPercent, double referralPercent) {
		return calculateUsableAmount(allowedCash, bonusPercent, referralPercent);
	}
}
