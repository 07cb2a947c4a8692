/*
 * Compares, hashes and prints a Locale by its language tag, so wrappers whose locales share a tag
 * are equal and hash alike.
 */
package unnamed;

import java.util.Locale;

public final class LocaleWrapper {
    public final Locale locale;

    public LocaleWrapper(Locale locale) {
        this.locale = locale;
    }

    public final boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        if (!(object instanceof LocaleWrapper)) {
            return false;
        }
        if (this == object) {
            return true;
        }
        // Null and foreign types return false before the identity check is reached.
        return CommonHelpers.equal(locale.toLanguageTag(), ((LocaleWrapper) object).locale.toLanguageTag());
    }

    public final int hashCode() {
        return locale.toLanguageTag().hashCode();
    }

    public final String toString() {
        return locale.toLanguageTag();
    }
}
