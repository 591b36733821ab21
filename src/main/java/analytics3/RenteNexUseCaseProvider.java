/*
 * Builds a network request use case for the feed by asking the shared ApiServiceFactory for a
 * FeedService, wrapping that service in a FeedRepositoryImpl, and handing the repository to
 * GetRenteNexUseCaseImpl.
 */
package analytics3;

import com.selvoro.rentenex.network.domain.usecases.GetRenteNexUseCaseImpl;
import com.selvoro.rentenex.network.domain.usecases.NetworkRequestUseCase;
import com.selvoro.rentenex.network.feed.repositories.FeedRepositoryImpl;
import com.selvoro.rentenex.network.feed.services.FeedService;

import app.network2.ApiServiceFactory;

public final class RenteNexUseCaseProvider {

    public static final RenteNexUseCaseProvider INSTANCE = new RenteNexUseCaseProvider();

    private RenteNexUseCaseProvider() {}

    /**
     * Each call builds a new repository and a new use case, and the singleton keeps no reference
     * to either.
     */
    public final NetworkRequestUseCase createUseCase() {
        FeedService feedService = (FeedService) ApiServiceFactory.INSTANCE.createService(FeedService.class);
        return new GetRenteNexUseCaseImpl(new FeedRepositoryImpl(feedService));
    }
}
