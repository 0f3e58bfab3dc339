package group.pals.android.lib.ui.lockpattern.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import group.pals.android.lib.ui.lockpattern.R;

/**
 * Settings of the lock pattern library, stored in shared preferences.
 */
public class Settings {

	/**
	 * The application UID
	 */
	public static final String UID = "a6eedbe5-1cf9-4684-8134-ad4ec9f6a131";

	/**
	 * Generates the preference file name for {@link Settings#UID}
	 */
	public static final String genPreferenceFilename() {
		// This gives "android-lockpattern_" followed by UID. p() and setupPreferenceManager both
		// depend on this name, so changing UID or the prefix leaves earlier settings in a file
		// that nothing reads.
		return String.format("%s_%s", "android-lockpattern", UID);
	}

	/**
	 * Generates the database file name for {@link Settings#UID}
	 */
	public static final String genDatabaseFilename(String name) {
		// For name "x" the result is android-lockpattern_a6eedbe5-1cf9-4684-8134-ad4ec9f6a131_x.
		return String.format("%s_%s_%s", "android-lockpattern", UID, name);
	}

	/**
	 * Gets shared preference for the application (multi-process mode)
	 */
	@SuppressWarnings("deprecation")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public static SharedPreferences p(Context pContext) {
		// Always opens the file through the application context, whichever context the caller
		// passes. MODE_MULTI_PROCESS is deprecated, and the annotations silence that warning.
		return pContext.getApplicationContext().getSharedPreferences(
				genPreferenceFilename(), Context.MODE_MULTI_PROCESS);
	}

	/**
	 * Setups preference manager to use the application preference file
	 * 
	 * @param pPreferenceManager
	 *            The preference manager
	 */
	@SuppressWarnings("deprecation")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public static void setupPreferenceManager(final Context pContext,
			final PreferenceManager pPreferenceManager) {
		// The mode and name must match p(), so values edited on a preference screen are the same
		// ones the getters below read.
		pPreferenceManager.setSharedPreferencesMode(Context.MODE_MULTI_PROCESS);
		pPreferenceManager.setSharedPreferencesName(genPreferenceFilename());
	}

	/**
	 * <p/>
	 * Settings for the system behavior.
	 * <p/>
	 */
	public static class Security {

		/**
		 * Checks if the system automatically saves the pattern after the
		 * validity successfully checked
		 * 
		 * @param pContext
		 *            the context that retrieves the value
		 * @return true if the pattern is auto-saved, otherwise false
		 */
		public static boolean isAutoSavePattern(Context pContext) {
			// The resource default applies only while the key has never been written.
			return p(pContext).getBoolean(
					pContext.getString(R.string.alp_pkey_sys_auto_save_pattern),
					pContext.getResources().getBoolean(
							R.bool.alp_pkey_sys_auto_save_pattern_default));
		}

		/**
		 * Sets if the system automatically saves the pattern after the
		 * validity successfully checked
		 * 
		 * @param pContext
		 *            the context that stores the value
		 * @param pResult
		 *            the result
		 */
		public static void setAutoSavePattern(Context pContext,
				boolean pResult) {
			// commit() writes synchronously, so the flag is stored before the pattern is cleared
			// below.
			p(pContext)
					.edit()
					.putBoolean(
							pContext.getString(R.string.alp_pkey_sys_auto_save_pattern),
							pResult).commit();

			// Clears the pattern if auto-save is disabled
			if (!pResult)
				setPattern(pContext, null);
		}

		/**
		 * Gets the pattern.
		 * <p/>
		 * <strong>Note:</strong> The pattern is stored as plain-text, we don't
		 * recommend saving the pattern if not totally needed since it can be an
		 * inappropriate design.
		 * 
		 * @param pContext
		 *            the context that retrieves the value
		 * @return the character array of the pattern or null if no pattern was
		 *         saved
		 */
		public static char[] getPattern(Context pContext) {
			final String result = p(pContext).getString(
					pContext.getString(R.string.alp_pkey_sys_pattern), null);
			// null means the key is absent: either no pattern was saved or it was cleared.
			return result != null ? result.toCharArray() : null;
		}

		/**
		 * Sets the pattern.
		 * <p/>
		 * <strong>Note:</strong> The pattern is stored as plain-text, we don't
		 * recommend saving the pattern if not totally needed since it can be an
		 * inappropriate design.
		 * 
		 * @param pContext
		 *            the context that stores the value
		 * @param pChars
		 *            The character array of the pattern or null if clearing the
		 *            previous one
		 */
		public static void setPattern(final Context pContext,
				final char[] pChars) {
			// Putting a null string removes the key, which is what makes getPattern return null
			// afterwards.
			p(pContext)
					.edit()
					.putString(pContext.getString(R.string.alp_pkey_sys_pattern),
							pChars != null ? new String(pChars) : null)
					.commit();
		}

		/**
		 * Gets the encrypter class.
		 * 
		 * @param pContext
		 *            the context that retrieves the value
		 * @return the character array of the class name or null if no encrypter
		 *         class was set
		 */
		public static char[] getEncrypterClass(Context pContext) {
			final String result = p(pContext).getString(
					pContext.getString(R.string.alp_pkey_sys_encrypter_class), null);
			// null means no encrypter class is stored.
			return result != null ? result.toCharArray() : null;
		}

		/**
		 * Sets the encrypter class.
		 * 
		 * @param pContext
		 *            the context that stores the value
		 * @param pClass
		 *            The class or null if clearing the previous one
		 */
		public static void setEncrypterClass(final Context pContext,
				final Class<?> pClass) {
			// Stores the fully qualified name from getName(), so renaming or moving that class
			// makes the saved value point at a name that no longer exists.
			setEncrypterClass(pContext,
					pClass != null ? pClass.getName().toCharArray() : null);
		}

		/**
		 * Sets the encrypter class.
		 * 
		 * @param pContext
		 *            the context that stores the value
		 * @param pChars
		 *            The character array of the class name or null if clearing
		 *            the previous one
		 */
		public static void setEncrypterClass(final Context pContext,
				final char[] pChars) {
			// As in setPattern, null removes the key.
			p(pContext)
					.edit()
					.putString(
							pContext.getString(R.string.alp_pkey_sys_encrypter_class),
							pChars != null ? new String(pChars) : null).commit();
		}
	}

	/**
	 * <p/>
	 * Settings for the displayment.
	 * <p/>
	 */
	public static class Display {

		/**
		 * Checks if the stealth mode is preferred
		 * 
		 * @param pContext
		 *            the context that retrieves the value
		 * @return true if the stealth mode is enabled, otherwise false
		 */
		public static boolean isStealthMode(final Context pContext) {
			// The resource default applies only while the key has never been written.
			return p(pContext).getBoolean(
					pContext.getString(R.string.alp_pkey_display_stealth_mode),
					pContext.getResources().getBoolean(
							R.bool.alp_pkey_display_stealth_mode_default));
		}

		/**
		 * Sets the stealth mode
		 * 
		 * @param pContext
		 *            the context that stores the value
		 * @param pResult
		 *            the result
		 */
		public static void setStealthMode(final Context pContext,
				final boolean pResult) {
			p(pContext)
					.edit()
					.putBoolean(
							pContext.getString(R.string.alp_pkey_display_stealth_mode),
							pResult).commit();
		}

		/**
		 * Gets the minimum of wired dots
		 * 
		 * @param pContext
		 *            the context that retrieves the value
		 * @return the minimum of wired dots set in preference
		 */
		public static int getMinWiredDots(final Context pContext) {
			// The value is not range-checked on read. The 1 to 9 limit is applied only when
			// writing through setMinWiredDots.
			return p(pContext).getInt(
					pContext.getString(R.string.alp_pkey_display_min_wired_dots),
					pContext.getResources().getInteger(
							R.integer.alp_pkey_display_min_wired_dots_default));
		}

		/**
		 * Sets the minimum of wired dots
		 * 
		 * @param pContext
		 *            the context that stores the value
		 * @param pNumber
		 *            Number of wired dots (from 1 to 9, otherwise will be set
		 *            to default value)
		 */
		public static void setMinWiredDots(final Context pContext,
				final int pNumber) {
			// 0, negatives and values above 9 fall back to the resource default. For example, 4
			// stores 4 and 10 stores the default.
			final int n = pNumber <= 0 || pNumber > 9 ? pContext
					.getResources().getInteger(
							R.integer.alp_pkey_display_min_wired_dots_default)
					: pNumber;
			p(pContext)
					.edit()
					.putInt(pContext
							.getString(R.string.alp_pkey_display_min_wired_dots), n)
					.commit();
		}

		/**
		 * Returns the maximum number of retrials
		 * 
		 * @param pContext
		 *            the context that retrieves the value
		 * @return the maximum number of retrials set in preference
		 */
		public static int getMaxRetry(final Context pContext) {
			return p(pContext).getInt(
					pContext.getString(R.string.alp_pkey_display_max_retry),
					pContext.getResources().getInteger(
							R.integer.alp_pkey_display_max_retry_default));
		}

		/**
		 * Sets the maximum number of retrials
		 * 
		 * @param pContext
		 *            the context that stores the value
		 * @param pNumber
		 *            the maximum number of retrials (greater than 0 otherwise
		 *            will be set to default value)
		 */
		public static void setMaxRetry(final Context pContext, final int pNumber) {
			// Any value of 1 or more is kept with no upper limit; 0 and negatives become the
			// resource default.
			final int n = pNumber <= 0 ? pContext.getResources().getInteger(
					R.integer.alp_pkey_display_max_retry_default) : pNumber;
			p(pContext)
					.edit()
					.putInt(pContext.getString(R.string.alp_pkey_display_max_retry), n)
					.commit();
		}

		/**
		 * Returns the number of wired dots of the captcha
		 * 
		 * @param pContext
		 *            the context that retrieves the value
		 * @return the number of wired dots of the captcha set in preference
		 */
		public static int getCaptchaWiredDots(final Context pContext) {
			// The value is not range-checked on read; only setCaptchaWiredDots limits it to 1 to
			// 9.
			return p(pContext).getInt(
					pContext.getString(R.string.alp_pkey_display_captcha_wired_dots),
					pContext.getResources().getInteger(
							R.integer.alp_pkey_display_captcha_wired_dots_default));
		}

		/**
		 * Sets the number of wired dots of the captcha
		 * 
		 * @param pContext
		 *            the context that stores the value
		 * @param pSize
		 *            the number of wired dots (from 1 to 9, otherwise will
		 *            be set to default value)
		 */
		public static void setCaptchaWiredDots(final Context pContext,
				final int pSize) {
			// Same rule as setMinWiredDots: for example, 0 or 12 stores the default and 5 stores
			// 5.
			final int s = pSize <= 0 || pSize > 9 ? pContext.getResources()
					.getInteger(
							R.integer.alp_pkey_display_captcha_wired_dots_default)
					: pSize;
			p(pContext)
					.edit()
					.putInt(pContext
							.getString(R.string.alp_pkey_display_captcha_wired_dots), s)
					.commit();
		}
	}

}
