/*
 * Builds one factory per process on first use, then makes each view model by reflection, passing
 * the shared repository to those whose public constructor takes it.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.jalvivio.user.data.RetrofitClient;

/**
 * Builds every view model of the app: with (Application, ApiRepository) where it takes them,
 * else with (Application). The repository is the one network chain: ApiRepository over
 * ApiRepository2 over the Retrofit UserGatewayApi of RetrofitClient, with the login state in
 * UserSessionImpl.
 */
public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * volatile lets a thread that reads the instance without the lock also see its fields fully
     * built.
     */
    private static volatile ViewModelFactory instance;

    private final Application application;
    private final ApiRepository repository;

    private ViewModelFactory(Application application, ApiRepository repository) {
        this.application = application;
        this.repository = repository;
    }

    public static ViewModelFactory getInstance(Application application) {
        // Only the first call's Application is kept; later calls return the same factory, whatever
        // they pass.
        if (instance == null) {
            synchronized (ViewModelFactory.class) {
                if (instance == null) {
                    UserGatewayApi gateway = RetrofitClient.getInstance().create(UserGatewayApi.class);
                    instance = new ViewModelFactory(application,
                            ApiRepository.getInstance(ApiRepository2.getInstance(gateway), new UserSessionImpl()));
                }
            }
        }
        return instance;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        try {
            try {
                return modelClass.getConstructor(Application.class, ApiRepository.class).newInstance(application, repository);
            } catch (NoSuchMethodException e) {
                // getConstructor finds only public constructors; if neither form exists, the
                // NoSuchMethodException thrown here is caught below and wrapped.
                return modelClass.getConstructor(Application.class).newInstance(application);
            }
        } catch (ReflectiveOperationException e) {
            // Also covers a constructor that throws, whose error arrives wrapped in an
            // InvocationTargetException.
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }
}
