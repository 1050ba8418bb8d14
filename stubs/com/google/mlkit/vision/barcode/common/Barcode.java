// Stand-in for ML Kit barcode scanning (its detector is a native library that can't load here),
// handing on to ZXing: one code found, its content sorted into ML Kit's value types by ZXing's
// ResultParser.
package com.google.mlkit.vision.barcode.common;

import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.result.AddressBookParsedResult;
import com.google.zxing.client.result.EmailAddressParsedResult;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.client.result.SMSParsedResult;
import com.google.zxing.client.result.TelParsedResult;
import com.google.zxing.client.result.URIParsedResult;
import com.google.zxing.client.result.WifiParsedResult;

import java.util.ArrayList;
import java.util.List;

public class Barcode {
    public static final int FORMAT_UNKNOWN = -1;
    public static final int FORMAT_CODE_128 = 1;
    public static final int FORMAT_CODE_39 = 2;
    public static final int FORMAT_CODE_93 = 4;
    public static final int FORMAT_CODABAR = 8;
    public static final int FORMAT_DATA_MATRIX = 16;
    public static final int FORMAT_EAN_13 = 32;
    public static final int FORMAT_EAN_8 = 64;
    public static final int FORMAT_ITF = 128;
    public static final int FORMAT_QR_CODE = 256;
    public static final int FORMAT_UPC_A = 512;
    public static final int FORMAT_UPC_E = 1024;
    public static final int FORMAT_PDF417 = 2048;
    public static final int FORMAT_AZTEC = 4096;

    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_CONTACT_INFO = 1;
    public static final int TYPE_EMAIL = 2;
    public static final int TYPE_ISBN = 3;
    public static final int TYPE_PHONE = 4;
    public static final int TYPE_PRODUCT = 5;
    public static final int TYPE_SMS = 6;
    public static final int TYPE_TEXT = 7;
    public static final int TYPE_URL = 8;
    public static final int TYPE_WIFI = 9;
    public static final int TYPE_GEO = 10;
    public static final int TYPE_CALENDAR_EVENT = 11;

    private final int format;
    private final int valueType;
    private final String rawValue;
    private final String displayValue;
    private final Rect boundingBox;
    private ContactInfo contactInfo;
    private Email email;
    private Phone phone;
    private Sms sms;
    private UrlBookmark url;
    private WiFi wifi;

    /** The code that ZXing read, with its box in the image. */
    public Barcode(Result result, Rect boundingBox) {
        this.format = format(result.getBarcodeFormat());
        this.rawValue = result.getText();
        this.boundingBox = boundingBox;
        ParsedResult parsed = ResultParser.parseResult(result);
        String display = parsed.getDisplayResult();
        switch (parsed.getType()) {
            case ADDRESSBOOK:
                AddressBookParsedResult card = (AddressBookParsedResult) parsed;
                List<Phone> phones = new ArrayList<>();
                if (card.getPhoneNumbers() != null) {
                    for (String number : card.getPhoneNumbers()) phones.add(new Phone(number));
                }
                List<Email> emails = new ArrayList<>();
                if (card.getEmails() != null) {
                    for (String address : card.getEmails()) emails.add(new Email(address, null, null));
                }
                String name = first(card.getNames());
                // Only name, phones and emails are filled, and the name only as a formatted name;
                // ML Kit's contact also carries organization, title, addresses and URLs, and its
                // name the separate parts.
                contactInfo = new ContactInfo(new PersonName(name), phones, emails);
                valueType = TYPE_CONTACT_INFO;
                if (name != null) display = name;
                break;
            case EMAIL_ADDRESS:
                EmailAddressParsedResult mail = (EmailAddressParsedResult) parsed;
                email = new Email(first(mail.getTos()), mail.getSubject(), mail.getBody());
                valueType = TYPE_EMAIL;
                break;
            case TEL:
                phone = new Phone(((TelParsedResult) parsed).getNumber());
                valueType = TYPE_PHONE;
                display = phone.getNumber();
                break;
            case SMS:
                SMSParsedResult message = (SMSParsedResult) parsed;
                sms = new Sms(first(message.getNumbers()), message.getBody());
                valueType = TYPE_SMS;
                break;
            case URI:
                URIParsedResult uri = (URIParsedResult) parsed;
                url = new UrlBookmark(uri.getTitle(), uri.getURI());
                valueType = TYPE_URL;
                display = uri.getURI();
                break;
            case WIFI:
                WifiParsedResult network = (WifiParsedResult) parsed;
                wifi = new WiFi(network.getSsid(), network.getPassword(),
                        WiFi.encryption(network.getNetworkEncryption()));
                valueType = TYPE_WIFI;
                display = network.getSsid();
                break;
            case ISBN:
                valueType = TYPE_ISBN;
                break;
            case PRODUCT:
                valueType = TYPE_PRODUCT;
                break;
            // Only the type is set and no point is parsed, while ML Kit also fills getGeoPoint for
            // such a code.
            case GEO:
                valueType = TYPE_GEO;
                break;
            // Only the type is set and no event is parsed, while ML Kit also fills
            // getCalendarEvent for such a code.
            case CALENDAR:
                valueType = TYPE_CALENDAR_EVENT;
                break;
            default:
                valueType = TYPE_TEXT;
                display = rawValue;
        }
        this.displayValue = display;
    }

    private static String first(String[] values) {
        return values == null || values.length == 0 ? null : values[0];
    }

    private static int format(BarcodeFormat format) {
        switch (format) {
            case CODE_128: return FORMAT_CODE_128;
            case CODE_39: return FORMAT_CODE_39;
            case CODE_93: return FORMAT_CODE_93;
            case CODABAR: return FORMAT_CODABAR;
            case DATA_MATRIX: return FORMAT_DATA_MATRIX;
            case EAN_13: return FORMAT_EAN_13;
            case EAN_8: return FORMAT_EAN_8;
            case ITF: return FORMAT_ITF;
            case QR_CODE: return FORMAT_QR_CODE;
            case UPC_A: return FORMAT_UPC_A;
            case UPC_E: return FORMAT_UPC_E;
            case PDF_417: return FORMAT_PDF417;
            case AZTEC: return FORMAT_AZTEC;
            default: return FORMAT_UNKNOWN;
        }
    }

    public int getFormat() {
        return format;
    }

    public int getValueType() {
        return valueType;
    }

    public String getRawValue() {
        return rawValue;
    }

    public String getDisplayValue() {
        return displayValue;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    public ContactInfo getContactInfo() {
        return contactInfo;
    }

    public Email getEmail() {
        return email;
    }

    public Phone getPhone() {
        return phone;
    }

    public Sms getSms() {
        return sms;
    }

    public UrlBookmark getUrl() {
        return url;
    }

    public WiFi getWifi() {
        return wifi;
    }

    public static class ContactInfo {
        private final PersonName name;
        private final List<Phone> phones;
        private final List<Email> emails;

        ContactInfo(PersonName name, List<Phone> phones, List<Email> emails) {
            this.name = name;
            this.phones = phones;
            this.emails = emails;
        }

        public PersonName getName() {
            return name;
        }

        public List<Phone> getPhones() {
            return phones;
        }

        public List<Email> getEmails() {
            return emails;
        }
    }

    public static class PersonName {
        private final String formattedName;

        PersonName(String formattedName) {
            this.formattedName = formattedName;
        }

        public String getFormattedName() {
            return formattedName;
        }
    }

    /**
     * Holds no phone type, unlike ML Kit's Phone, whose getType tells work, home, fax or mobile.
     */
    public static class Phone {
        private final String number;

        Phone(String number) {
            this.number = number;
        }

        public String getNumber() {
            return number;
        }
    }

    /**
     * Holds no address type, unlike ML Kit's Email, whose getType tells work or home.
     */
    public static class Email {
        private final String address;
        private final String subject;
        private final String body;

        Email(String address, String subject, String body) {
            this.address = address;
            this.subject = subject;
            this.body = body;
        }

        public String getAddress() {
            return address;
        }

        public String getSubject() {
            return subject;
        }

        public String getBody() {
            return body;
        }
    }

    public static class Sms {
        private final String phoneNumber;
        private final String message;

        Sms(String phoneNumber, String message) {
            this.phoneNumber = phoneNumber;
            this.message = message;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getMessage() {
            return message;
        }
    }

    public static class UrlBookmark {
        private final String title;
        private final String url;

        UrlBookmark(String title, String url) {
            this.title = title;
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class WiFi {
        public static final int TYPE_OPEN = 1;
        public static final int TYPE_WPA = 2;
        public static final int TYPE_WEP = 3;

        private final String ssid;
        private final String password;
        private final int encryptionType;

        WiFi(String ssid, String password, int encryptionType) {
            this.ssid = ssid;
            this.password = password;
            this.encryptionType = encryptionType;
        }

        /** The WIFI: code's T: field: WEP, nopass (or none) for open, the WPA family and SAE. */
        static int encryption(String type) {
            String t = type == null ? "" : type.trim().toUpperCase(java.util.Locale.ROOT);
            if (t.isEmpty() || t.equals("NOPASS")) return TYPE_OPEN;
            if (t.equals("WEP")) return TYPE_WEP;
            if (t.startsWith("WPA") || t.startsWith("SAE")) return TYPE_WPA;
            return TYPE_UNKNOWN;
        }

        public String getSsid() {
            return ssid;
        }

        public String getPassword() {
            return password;
        }

        public int getEncryptionType() {
            return encryptionType;
        }
    }
}
