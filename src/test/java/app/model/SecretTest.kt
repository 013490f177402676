/*
 * Round-trips a stored secret through encrypt and decrypt, under Robolectric with a plain
 * Application. The encrypted copy must differ in both the secret and the custom field's value, and
 * decrypting it must give back an equal secret.
 */
package app.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SecretTest {
    @Test
    fun encryptThenDecryptGivesBackTheSecret() {
        val secret = Secret(7, "me", "pa55", "Bank", null, "https://bank.example", 0,
            arrayListOf(CustomField(1, "PIN", "1234")))
        val encrypted = secret.encrypt()
        assertNotEquals(secret.secret, encrypted.secret)
        assertNotEquals("1234", encrypted.customFields!![0].value)
        assertEquals(secret, encrypted.decrypt())
    }
}
