/*
 * Exercises the login exchange against a stub HTTP server that is started once for the whole
 * class. The first test fetches a key through testediyoruz, encrypts user codes with that key
 * through AesCipher, and looks each user up with kullanicicek. The second test checks AesCipher on
 * its own, with no server involved. In the first test the steps must run in that order, because
 * the lookup sends the encrypted code, not the plain one.
 */
package valrivan.utap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stub.StubServer;
import valrivan.utap.APIModels.Kullanici;
import valrivan.utap.Fonksiyon.AesCipher;
import valrivan.utap.Services.Services;
import valrivan.utap.interfaces.API;

/** The login's server exchange as Kullanici_Giris makes it: the master key, then the user by the encrypted code. */
@RunWith(RobolectricTestRunner.class)
public class GirisSunucuTest {
    @BeforeClass
    public static void sunucu() throws Exception {
        // The port is read from the stub.port system property, so the test run must set that
        // property.
        StubServer.start(Integer.getInteger("stub.port"));
    }

    @Test
    public void anahtarVeKullanici() throws Exception {
        API api = Services.getRetrofit(Services.getOkHttpClient().build(), "http://app-server.example/php/newphp/").create(API.class);
        String masterkey = api.testediyoruz("OTsvJUK5EOUiRDS4UhAbFruQtF0YH+SU1chFtaIZMm9=",
                "ZDJmYjdkMGI1YTA4MjUxMaZ1PCWvTzm/zK4hJ8fV0qE=").execute().body().getMessage();

        // The key returned by testediyoruz is the one that encrypts the user code, so a lookup
        // only works after the key has been fetched.
        List<Kullanici> bulunan = api.kullanicicek(AesCipher.encrypt(masterkey, "12345678901").toString()).execute().body();
        assertEquals("12345678901", bulunan.get(0).getKULLANICI_KODU());
        assertEquals("AYŞE YILMAZ", bulunan.get(0).getKULLANICI_ADI());

        // An unknown code does not produce an empty list; it produces a one-element list whose
        // KULLANICI_KODU is "-1", so get(0) still finds a row.
        List<Kullanici> yok = api.kullanicicek(AesCipher.encrypt(masterkey, "99999999999").toString()).execute().body();
        assertEquals("-1", yok.get(0).getKULLANICI_KODU());
    }

    @Test
    public void sifrelemeAnahtarGelmedenDeCagrilabilir() {
        String sifreli = AesCipher.encrypt("UtapStandInMasterKey0123456789ab", "AYŞE YILMAZ").toString();
        assertEquals("AYŞE YILMAZ", AesCipher.decrypt("UtapStandInMasterKey0123456789ab", sifreli).toString());
        // With a null key, both decrypt and encrypt return an object whose toString is null rather
        // than throwing, so they can be called before the key has arrived.
        assertNull(AesCipher.decrypt(null, sifreli).toString());
        assertNull(AesCipher.encrypt(null, "12345678901").toString());
    }
}
