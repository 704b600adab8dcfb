package controller

import android.app.Application
import app.collections.ImageViewModel
import app.library.LibraryViewModel
import app.library.info.InfoViewModel
import app.remote.RemoteDataSource
import app.repository.LibraryRepository
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.google.gson.Gson
import com.welnonia.finder.data.database.LocalDataBase
import com.welnonia.finder.data.network.AppApi
import com.welnonia.finder.ui.watchVideo.WatchVideoViewModel
import com.welnonia.finder.ui.webview.WebViewViewModel
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import main.MainViewModel
import model3dlist.Model3DViewModel
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import record.RecordViewModel
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import videolist.VideoViewModel
import viewmodel.CollectionDetailsViewModel
import viewmodel.CountryViewModel
import viewmodel.DetectResultsViewModel
import viewmodel.LibraryDetailViewModel
import viewmodel.ScannerViewModel

/** Base of AppApi's relative paths; the other calls name their whole URL. */
const val BASE_URL = "https://catalog.example/api/"

/**
 * The one setting of the network: when the system property `finder.server.url` is set, every
 * request of the app's client goes to that server, with its path and query kept.
 */
const val SERVER_URL_PROPERTY = "finder.server.url"

fun httpClient(): OkHttpClient = OkHttpClient.Builder().addInterceptor { chain ->
    val request = chain.request()
    val server = System.getProperty(SERVER_URL_PROPERTY)?.toHttpUrl() ?: return@addInterceptor chain.proceed(request)
    val url = request.url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()
    chain.proceed(request.newBuilder().url(url).build())
}.build()

val appModule = module {
    single { Gson() }
    single { httpClient() }
    single<AppApi> {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(get())
            .addConverterFactory(GsonConverterFactory.create(get()))
            .build()
            .create(AppApi::class.java)
    }
    single { RemoteDataSource(get(), Dispatchers.IO) }
    single { LibraryRepository(get()) }
    viewModel { LibraryViewModel(get()) }
    viewModel { RecordViewModel(get()) }
    viewModel { CountryViewModel(get()) }
    single { LocalDataBase.companion.getDatabase(androidContext()) }
    single { get<LocalDataBase>().birdDao }
    viewModel { ImageViewModel(get()) }
    viewModel { CollectionDetailsViewModel(get()) }
    viewModel { VideoViewModel() }
    viewModel { Model3DViewModel() }
    viewModel { WatchVideoViewModel() }
    viewModel { WebViewViewModel() }
    viewModel { LibraryDetailViewModel(get()) }
    viewModel { InfoViewModel(get()) }
    viewModel { ScannerViewModel(get()) }
    viewModel { DetectResultsViewModel() }
    viewModel { MainViewModel() }
}

fun startKoin(application: Application) {
    val koin = org.koin.core.context.startKoin {
        androidContext(application)
        modules(appModule)
    }.koin
    // Glide loads the server's images through the app's client, so the server setting holds for them.
    Glide.get(application).registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(koin.get<OkHttpClient>()))
}
