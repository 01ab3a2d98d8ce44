package phone;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

/** Checks the digit groups of a candidate phone number against the expected groups. */
public interface NumberGroupChecker {
    boolean matchesNationalSuffix(PhoneNumberUtil util, Phonenumber.PhoneNumber phoneNumber,
            StringBuilder stringBuilder, String[] expectedGroups);
}
