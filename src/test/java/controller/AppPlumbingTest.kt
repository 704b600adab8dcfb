/*
 * Checks the application's wiring under Robolectric: the app class is AppController, Koin provides
 * LibraryRepository, the saved country starts as "us", the repository reads countries and signet
 * groups from the test server, and a server that cannot be reached ends in an IOException wrapped
 * as Resource.Error.
 */
package controller

import app.library.LibraryViewModel
import app.repository.LibraryRepository
import app.resource.Resource
import com.welnonia.finder.data.model.response.SignetResponse
import com.welnonia.finder.utils.MyPref
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.AppRule
import testing.awaitFirst

@RunWith(RobolectricTestRunner::class)
class AppPlumbingTest {
    @get:Rule
    val app = AppRule()

    private val koin get() = GlobalContext.get()

    @Test
    fun applicationStartsKoinAndThePreferences() {
        assertTrue(RuntimeEnvironment.getApplication() is AppController)
        // Resolving the repository from Koin shows Koin was started with the application.
        koin.get<LibraryRepository>()
        // With nothing saved the preference's country code is "us".
        assertEquals("us", MyPref.instance.country.code)
    }

    @Test
    fun repositoryReadsCountriesAndGroupsFromTheServer() = runBlocking {
        val repository = koin.get<LibraryRepository>()
        val countries = repository.getCountries().first()
        // Kenya is one of the countries and its continent is Africa.
        assertTrue(countries.any { it.code == "ke" && it.continent == "Africa" })

        // The country URL and the "owl" signet select one group, Owls, whose first bird is Barn
        // Owl.
        val owls = repository.getSignetResponse<SignetResponse>("https://catalog.example/api/birds/country/gb", "owl").first()
        assertEquals(listOf("Owls"), owls.list.map { it.familyGroupName })
        assertEquals("Barn Owl", owls.list[0].data[0].name)
    }

    @Test
    fun unreachableServerGivesAnError() {
        // The server address is set before the view model is taken from Koin, and requests to it
        // fail to connect.
        System.setProperty(SERVER_URL_PROPERTY, "http://127.0.0.1:9")
        val viewModel = koin.get<LibraryViewModel>()
        // awaitFirst runs submitSignet and waits for the first Error state.
        val error = viewModel.signetResponse.awaitFirst({ viewModel.submitSignet("owl") }) { it is Resource.Error }
        assertTrue((error as Resource.Error).error is java.io.IOException)
    }
}
