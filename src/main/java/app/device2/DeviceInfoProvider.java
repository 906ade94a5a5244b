/*
 * Exposes device and app identifiers and error-correcting decoding through one untyped host field,
 * which each method casts to whatever type it needs: a store for the udid key, a binder context
 * for the remote id lookup, a Galois field for error correction, or a retry invoker for string
 * resolution. So a provider only works for the methods that match the host it was built with. The
 * remote id path calls asInterface on a binder first, then passes the result to invokeRemote.
 * correctErrors repairs a codeword array in place by computing syndromes, running the extended
 * Euclidean algorithm, finding error locations and applying their magnitudes.
 */
package app.device2;

import media.MediaSourceBase;

import support.CameraFacingUtil;

import logging.ErrorLogger;

import app.util7.ActivityStack;

import data.CursorUtils;

import transform.BitMatrix;
import transform.BitSource;
import transform.QrDecoderResult;

import datamatrix.DecoderTables;
import datamatrix.SymbolVersion;

import ecc.BlockGroup;

import blocks.BlockSpec;
import blocks.DataBlock;

import core.AvatarClickListener;
import app.oaid.BuildFlags;
import core.DeviceIdManagerProxy;
import core.FeaturedFragment;
import core.IdHelper;
import app.oaid.IdInterfaceConverter;
import app.oaid.NamedEnum;
import core.RetryInvoker;
import core.UserNoticeCenterLayoutBinding;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.bytedance.applog.Level;
import com.google.common.reflect.TripleHolder;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.common.reedsolomon.ReedSolomonException;
import com.tencent.smtt.sdk.g_2;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class DeviceInfoProvider implements IdInterfaceConverter, IdHelper {
    /**
     * Fifteen parameter specs, each with two key names, a value type (String or Integer) and the
     * same trailing 12. Most entries repeat one name for both keys; app_version pairs with
     * version_name.
     */
    public static final g_2[] paramSpecs = {new g_2("", "", String.class, 12), new g_2("google_aid", "google_aid", String.class, 12), new g_2("carrier", "carrier", String.class, 12), new g_2("", "", String.class, 12), new g_2("sim_region", "sim_region", String.class, 12), new g_2("device_id", "device_id", String.class, 12), new g_2("bd_did", "bd_did", String.class, 12), new g_2("install_id", "", String.class, 12), new g_2("clientudid", "clientudid", String.class, 12), new g_2("app_name", "app_name", String.class, 12), new g_2("app_version", "version_name", String.class, 12), new g_2("version_code", "version_code", Integer.class, 12), new g_2("manifest_version_code", "manifest_version_code", Integer.class, 12), new g_2("update_version_code", "update_version_code", Integer.class, 12), new g_2("sdk_version_code", "sdk_version_code", Integer.class, 12)};
    /**
     * Shared by every method and cast per call, so a wrong host type fails with ClassCastException
     * at the first use.
     */
    public final Object host;

    public DeviceInfoProvider(Object obj) {
        this.host = obj;
    }

    public DeviceInfoProvider() {
        // Wraps a second provider whose host is the data-matrix field, rather than storing the
        // field directly.
        this.host = new DeviceInfoProvider(GaloisField.dataMatrixField);
    }

    @Override
    public Object getUdid() {
        return ((MediaSourceBase) this.host).buildSelection("udid");
    }

    @Override
    public Object resolveString(Object obj, Object obj2, RetryInvoker retryInvoker) {
        String str = (String) obj;
        String str2 = (String) obj2;
        if (retryInvoker == null) {
            return str;
        }
        return (String) retryInvoker.invoke(str, str2, new DeviceInfoProvider((Object) retryInvoker));
    }

    @Override
    public Object asInterface(IBinder iBinder) {
        int marker = FeaturedFragment.marker;
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.coolpad.deviceidsupport.IDeviceIdManager");
        if (queryLocalInterface != null && (queryLocalInterface instanceof AvatarClickListener)) {
            return (AvatarClickListener) queryLocalInterface;
        }
        DeviceIdManagerProxy proxy = new DeviceIdManagerProxy();
        proxy.remote = iBinder;
        return proxy;
    }

    @Override
    public boolean isEqualValue(Object obj, Object obj2) {
        return CursorUtils.isSameId((String) obj, (String) obj2);
    }

    @Override
    public boolean isValidUdid(Object obj) {
        return CursorUtils.isValidId((String) obj);
    }

    /**
     * Takes a codeword array, most significant coefficient first, whose last numEcCodewords
     * entries are error-correction symbols, and overwrites the erroneous entries in place. An
     * empty array is rejected, and decoding failures surface as ReedSolomonException.
     */
    public void correctErrors(int numEcCodewords, int[] received) throws ReedSolomonException {
        if (received.length == 0) {
            throw new IllegalArgumentException();
        }
        int length = received.length;
        GaloisField field = (GaloisField) this.host;
        int[] coefficients;
        // Example: received {0,0,5,7} gives firstNonZero 2 and coefficients {5,7}. An all-zero
        // array uses the field's zero polynomial instead.
        if (length > 1 && received[0] == 0) {
            // strip leading zero coefficients
            int firstNonZero;
            for (firstNonZero = 1; firstNonZero < length && received[firstNonZero] == 0; firstNonZero++) {
            }
            if (firstNonZero == length) {
                field.ensureInitialized();
                coefficients = field.zero.coefficients;
            } else {
                int newLength = length - firstNonZero;
                coefficients = new int[newLength];
                System.arraycopy(received, firstNonZero, coefficients, 0, newLength);
            }
        } else {
            coefficients = received;
        }
        int[] syndromes = new int[numEcCodewords];
        boolean noError = true;
        for (int i = 0; i < numEcCodewords; i++) {
            // Each syndrome evaluates the received polynomial at alpha raised to generatorBase
            // plus i.
            int expIndex = field.generatorBase + i;
            field.ensureInitialized();
            int point = field.expTable[expIndex];
            int evaluation;
            if (point == 0) {
                evaluation = coefficients[coefficients.length - 1];
            } else {
                int coefficientCount = coefficients.length;
                // At point 1 every power is 1, so the value is the XOR of all coefficients; other
                // points use Horner's rule.
                if (point == 1) {
                    evaluation = 0;
                    for (int k = 0; k < coefficientCount; k++) {
                        int coefficient = coefficients[k];
                        GaloisField baseField = GaloisField.baseField;
                        evaluation ^= coefficient;
                    }
                } else {
                    evaluation = coefficients[0];
                    for (int k = 1; k < coefficientCount; k++) {
                        evaluation = field.multiply(point, evaluation) ^ coefficients[k];
                    }
                }
            }
            // Stored in reverse, e.g. with 4 EC codewords the i = 0 syndrome lands at index 3, so
            // the array reads highest degree first.
            syndromes[numEcCodewords - 1 - i] = evaluation;
            if (evaluation != 0) {
                noError = false;
            }
        }
        if (!noError) {
            GaloisPolynomial remainder = new GaloisPolynomial(field, syndromes);
            GaloisPolynomial dividend = field.buildMonomial(numEcCodewords, 1);
            // Pre-swapped so that the swap at the top of the loop leaves x^numEcCodewords as the
            // dividend and the syndrome polynomial as the divisor.
            if (dividend.getDegree() >= remainder.getDegree()) {
                GaloisPolynomial temp = dividend;
                dividend = remainder;
                remainder = temp;
            }
            field.ensureInitialized();
            GaloisPolynomial tCurrent = field.zero;
            field.ensureInitialized();
            GaloisPolynomial tNext = field.one;
            // extended Euclidean algorithm
            while (true) {
                GaloisPolynomial temp = dividend;
                dividend = remainder;
                remainder = temp;
                GaloisPolynomial tPrevious = tCurrent;
                tCurrent = tNext;
                // Stops once the remainder degree drops below half the EC count, e.g. below 5 for
                // 10 EC codewords. At that point tCurrent is the unnormalized locator and
                // remainder is the evaluator.
                if (remainder.getDegree() < numEcCodewords / 2) {
                    break;
                }
                if (remainder.isZero()) {
                    throw new ReedSolomonException("r_{i-1} was zero");
                }
                field.ensureInitialized();
                GaloisPolynomial quotient = field.zero;
                int denominatorInverse = field.inverse(remainder.getCoefficient(remainder.getDegree()));
                // Long division: each pass cancels the leading term of the dividend and
                // accumulates the quotient monomial.
                while (dividend.getDegree() >= remainder.getDegree() && !dividend.isZero()) {
                    int degreeDiff = dividend.getDegree() - remainder.getDegree();
                    int scale = field.multiply(dividend.getCoefficient(dividend.getDegree()), denominatorInverse);
                    quotient = quotient.addOrSubtract(field.buildMonomial(degreeDiff, scale));
                    dividend = dividend.addOrSubtract(remainder.multiplyByMonomial(degreeDiff, scale));
                }
                tNext = quotient.multiply(tCurrent).addOrSubtract(tPrevious);
                if (dividend.getDegree() >= remainder.getDegree()) {
                    throw new IllegalStateException("Division algorithm failed to reduce polynomial?");
                }
            }
            int sigmaTildeAtZero = tCurrent.getCoefficient(0);
            if (sigmaTildeAtZero == 0) {
                throw new ReedSolomonException("sigmaTilde(0) was zero");
            }
            GaloisPolynomial[] sigmaOmega = new GaloisPolynomial[2];
            // Both polynomials are scaled so that sigma(0) becomes 1, as the location and
            // magnitude steps expect.
            int inverse = field.inverse(sigmaTildeAtZero);
            sigmaOmega[0] = tCurrent.scale(inverse);
            sigmaOmega[1] = remainder.scale(inverse);
            GaloisPolynomial sigma = sigmaOmega[0];
            GaloisPolynomial omega = sigmaOmega[1];
            int numErrors = sigma.getDegree();
            int[] errorLocations;
            if (numErrors == 1) {
                // For a single error, sigma is 1 + X·x, so its degree-1 coefficient is the
                // location itself.
                errorLocations = new int[]{sigma.getCoefficient(1)};
            } else {
                errorLocations = new int[numErrors];
                int found = 0;
                // Tries every nonzero field element as a root; each root's inverse is an error
                // location. The search stops early once all expected roots are found.
                for (int k = 1; k < field.size && found < numErrors; k++) {
                    if (sigma.evaluateAt(k) == 0) {
                        errorLocations[found] = field.inverse(k);
                        found++;
                    }
                }
                if (found != numErrors) {
                    throw new ReedSolomonException("Error locator degree does not match number of roots");
                }
            }
            int locationCount = errorLocations.length;
            int[] errorMagnitudes = new int[locationCount];
            for (int k = 0; k < locationCount; k++) {
                int xiInverse = field.inverse(errorLocations[k]);
                int denominator = 1;
                for (int j = 0; j < locationCount; j++) {
                    if (k != j) {
                        int term = field.multiply(errorLocations[j], xiInverse);
                        // Flipping the low bit adds 1 in GF(2^m), so each factor is 1 + Xj·Xi^-1
                        // in the denominator of the magnitude formula.
                        denominator = field.multiply(denominator, (term & 1) == 0 ? term | 1 : term & ~1);
                    }
                }
                int magnitude = errorMagnitudes[k] = field.multiply(omega.evaluateAt(xiInverse), field.inverse(denominator));
                // With a nonzero generator base, the magnitude gets an extra factor of Xi^-1.
                if (field.generatorBase != 0) {
                    errorMagnitudes[k] = field.multiply(magnitude, xiInverse);
                }
            }
            for (int errorIndex = 0; errorIndex < errorLocations.length; errorIndex++) {
                int lastIndex = received.length - 1;
                int location = errorLocations[errorIndex];
                field.ensureInitialized();
                if (location == 0) {
                    throw new IllegalArgumentException();
                }
                // The log of a location counts positions from the end. Example: length 10 and log
                // 3 give index 6; a log larger than lastIndex gives a negative index, which is
                // rejected.
                int position = lastIndex - field.logTable[location];
                if (position < 0) {
                    throw new ReedSolomonException("Bad error location");
                }
                received[position] ^= errorMagnitudes[errorIndex];
            }
        }
    }

    @Override
    public void setUdid(Object obj) {
        ((MediaSourceBase) this.host).setKeyValue("udid", (String) obj);
    }

    @Override
    public Object invokeRemote(Object obj) throws RemoteException {
        AvatarClickListener avatarClickListener = (AvatarClickListener) obj;
        if (avatarClickListener == null) {
            return null;
        }
        String packageName = ((UserNoticeCenterLayoutBinding) this.host).context.getPackageName();
        DeviceIdManagerProxy proxy = (DeviceIdManagerProxy) avatarClickListener;
        Parcel parcelObtain = Parcel.obtain();
        Parcel parcelObtain2 = Parcel.obtain();
        try {
            parcelObtain.writeInterfaceToken("com.coolpad.deviceidsupport.IDeviceIdManager");
            parcelObtain.writeString(packageName);
            if (!proxy.remote.transact(2, parcelObtain, parcelObtain2, 0)) {
                int marker = FeaturedFragment.marker;
            }
            // Rethrows any exception the remote side wrote before reading the returned string. The
            // finally block recycles both parcels even when this throws.
            parcelObtain2.readException();
            return parcelObtain2.readString();
        } finally {
            parcelObtain2.recycle();
            parcelObtain.recycle();
        }
    }
}
