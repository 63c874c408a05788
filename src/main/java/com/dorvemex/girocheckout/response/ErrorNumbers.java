package com.dorvemex.girocheckout.response;

/**
 * Fehlercodes.
 */
public interface ErrorNumbers {

	/** kein Fehler */
	public static final int OK = 0;

	/** Authentifizierung fehlgeschlagen */
	public static final int AUTHENTIFIZIERUNG_FEHLGESCHLAGEN = 5000;

	/** keine Berechtigung */
	public static final int KEINE_BERECHTIGUNG = 5001;

	/** Hash ungültig */
	public static final int HASH_UNGUELTIG = 5002;

	/** Pflichtfeld nicht angegeben */
	public static final int PFLICHTFELD_NICHT_ANGEGEBEN = 5003;

	/** Aufruf ungültig */
	public static final int AUFRUF_UNGUELTIG = 5004;

	/** E-Mail-Adresse ungültig */
	public static final int E_MAIL_UNGUELTIG = 5009;

	/** Sprache ungültig */
	public static final int SPRACHE_UNGUELTIG = 5010;

	/** Land ungültig */
	public static final int LAND_UNGUELTIG = 5011;

	/** Branche ungültig */
	public static final int BRANCHE_UNGUELTIG = 5012;

	/** Shopsystem ungültig */
	public static final int SHOPSYSTEM_UNGUELTIG = 5013;

	/** Geschlecht ungültig */
	public static final int GESCHLECHT_UNGUELTIG = 5014;

	/** Produkt ungültig */
	public static final int PRODUKT_UNGUELTIG = 5015;

	/** Organisationstyp ungültig */
	public static final int ORGANISATIONSTYP_UNGUELTIG = 5016;

	/** Händler eindeutig (existiert bereits) */
	public static final int HAENDLER_EXISTIERT_BEREITS = 5017;

	/** Zahlungsart ungültig */
	public static final int PSP_UNGUELTIG = 5018;

	/** Kreditkartentyp ungültig */
	public static final int KREDITKARTENTYP_UNGUELTIG = 5019;

	/** Merchant-ID ungültig */
	public static final int MERCHANTID_UNGUELTIG = 5020;

	/** Projekt-ID ungültig */
	public static final int PROJECTID_UNGUELTIG = 5021;

	/** eindeutige Referenz ungültig */
	public static final int MERCHANTTXID_UNGUELTIG = 5022;

	/** Verwendungszweck ungültig */
	public static final int PURPOSE_UNGUELTIG = 5023;

	/** Bankleitzahl ungültig */
	public static final int BANKCODE_UNGUELTIG = 5024;

	/** Kontonummer ungültig */
	public static final int BANKACCOUNT_UNGUELTIG = 5025;

	/** BIC ungültig */
	public static final int BIC_UNGUELTIG = 5026;

	/** IBAN ungültig */
	public static final int IBAN_UNGUELTIG = 5027;

	/** Mobilnummer ungültig */
	public static final int MOBILE_UNGUELTIG = 5028;

	/** PKN ungültig */
	public static final int PKN_UNGUELTIG = 5029;

	/** Betrag ungültig */
	public static final int AMOUNT_UNGUELTIG = 5030;

	/** Bankleitzahl oder BIC nicht angegeben, eines der beiden ist ein Muss */
	public static final int BANKLEITZAHL_ODER_BIC_NICHT_ANGEGEBEN = 5031;

	/** Mandatssequenz ungültig */
	public static final int MANDATESEQUENCE_UNGUELTIG = 5032;

	/** Währung ungültig */
	public static final int CURRENCY_UNGUELTIG = 5033;

	/** Transaktion nicht vorhanden */
	public static final int TRANSAKTION_NICHT_VORHANDEN = 5034;

	/** Info1Label enthält ungültige Zeichen */
	public static final int INFO1LABEL_UNGUELTIG = 5040;

	/** Info1Text ungültig */
	public static final int INFO1TEXT_UNGUELTIG = 5041;

	/** Info2Label enthält ungültige Zeichen */
	public static final int INFO2LABEL_UNGUELTIG = 5042;

	/** Info2Text ungültig */
	public static final int INFO2TEXT_UNGUELTIG = 5043;

	/** Info3Label enthält ungültige Zeichen */
	public static final int INFO3LABEL_UNGUELTIG = 5044;

	/** Info3Text ungültig */
	public static final int INFO3TEXT_UNGUELTIG = 5045;

	/** Info4Label enthält ungültige Zeichen */
	public static final int INFO4LABEL_UNGUELTIG = 5046;

	/** Info4Text ungültig */
	public static final int INFO4TEXT_UNGUELTIG = 5047;

	/** Info5Label enthält ungültige Zeichen */
	public static final int INFO5LABEL_UNGUELTIG = 5048;

	/** Info5Text ungültig */
	public static final int INFO5TEXT_UNGUELTIG = 5049;

	/** Wert für recurring ungültig */
	public static final int RECURRING_UNGUELTIG = 5050;

	/** Mandatereference enthält ungültige Zeichen */
	public static final int MANDATEREFERENCE_UNGUELTIG = 5051;

	/** Mandatesignedon ungültig */
	public static final int MANDATESIGNEDON_UNGUELTIG = 5052;

	/** Mandate-Receivername ungültig */
	public static final int MANDATE_RECEIVER_NAME_UNGUELTIG = 5053;

	/** Issuer ungültig */
	public static final int ISSUER_UNGUELTIG = 5054;

	/** UrlRedirect ungültig */
	public static final int URLREDIRECT_UNGUELTIG = 5055;

	/** UrlNotify ungültig */
	public static final int URLNOTIFY_UNGUELTIG = 5056;

	/** keine Währung oder Betrag angegeben, eines der beiden ist ein Muss */
	public static final int KEINE_WAEHRUNG_ODER_BETRAG_ANGEGEBEN = 5060;

	/** Verwendungszweck ungültig */
	public static final int VERWENDUNGSZWECK_UNGUELTIG = 5061;

	/** Zahlungsreferenz ungültig */
	public static final int ZAHLUNGSREFERENZ_UNGUELTIG = 5062;

	/** Format ungültig */
	public static final int FORMAT_UNGUELTIG = 5063;

	/** Auflösung ungültig */
	public static final int AUFLOESUNG_UNGUELTIG = 5064;

	/** Fehler beim Erstellen der Grafik */
	public static final int FEHLER_BEIM_ERSTELLEN_DER_GRAFIK = 5065;

	/** Verwendungszweck und Zahlungsreferenz dürfen nicht gleichzeitig angegeben werden */
	public static final int VERWENDUNGSZWECK_UND_ZAHLUNGSREFERENZ_ANGEGEBEN = 5066;

	/** Empfänger-IBAN ungültig */
	public static final int EMPFAENGER_IBAN_UNGUELTIG = 5067;

	/** Empfänger-BIC ungültig */
	public static final int EMPFAENGER_BIC_UNGUELTIG = 5068;

	/** Verwendungszweckcode ungültig */
	public static final int VERWENDUNGSZWECK_CODE_UNGUELTIG = 5069;

	/** Empfängername ungültig */
	public static final int EMPFAENGER_NAME_UNGUELTIG = 5070;

	/** Fehler beim Zahlungsabwickler */
	public static final int FEHLER_BEIM_ZAHLUNGSABWICKLER = 5100;

	/** Verbindungsproblem zum Zahlungsabwickler */
	public static final int VERBINDUNGSPROBLEM_ZUM_ZAHLUNGSABWICKLER = 5101;

	/** Pseudo-Kartennummer nicht vorhanden */
	public static final int PSEUDO_KARTENNUMMER_NICHT_VORHANDEN = 5102;

	/** Transaktion nicht akzeptiert */
	public static final int TRANSAKTION_NICHT_AKZEPTIERT = 5200;

	/** giropay-Bank ist zur Zeit nicht verfügbar */
	public static final int GIROPAY_BANK_OFFLINE = 5201;

	/** giropay-Bank des Absenders ungültig */
	public static final int GIROPAY_BANK_DES_ABSENDERS_UNGUELTIG = 5202;

	/** Bankverbindung des Absenders auf Blacklist */
	public static final int BANKVERBINDUNG_DES_ABSENDERS_AUF_BLACKLIST = 5203;

	/** Bankverbindung des Absenders ungültig */
	public static final int BANKVERBINDUNG_DES_ABSENDERS_UNGUELTIG = 5204;

	/** Bank unbekannt */
	public static final int BANK_UNBEKANNT = 6001;

	/** Bank unterstützt kein giropay */
	public static final int BANK_UNTERSTUETZT_KEIN_GIROPAY = 6002;

	/** interner Fehler */
	public static final int INTERNER_FEHLER = 9999;
}
