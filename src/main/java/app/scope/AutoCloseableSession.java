/*
 * Bundles a session repository, its resources and a coroutine scope on the DEFAULT background
 * dispatcher, and tears them down on close. The constructor builds a single scope element and a
 * DispatchHelper that share that dispatcher with the repository and resources. close cancels the
 * scope first, then disposes the repository and then the resources. The event, scope list and
 * options are only stored.
 */
package app.scope;

import app.model.ClientEvent;
import app.model.RequestOptions;

import dispatch.DispatchHelper;

import dispatching.BackgroundDispatcher;

import repository.SessionRepository;

import resources.ResourceSet;

import threading.DispatchersHolder;

import java.io.Closeable;
import java.util.ArrayList;

public final class AutoCloseableSession implements Closeable {

    public final SessionRepository repository;
    public final ClientEvent callbackEvent;
    public final ResourceSet resources;
    public final ArrayList scope;
    public final RequestOptions options;
    public final ScopeContextElement scopeElement;
    public final DispatchHelper dispatcher;

    public AutoCloseableSession(SessionRepository repository, ClientEvent callbackEvent, ResourceSet resources, ArrayList scope, RequestOptions options) {
        this.repository = repository;
        this.callbackEvent = callbackEvent;
        this.resources = resources;
        this.scope = scope;
        this.options = options;

        BackgroundDispatcher defaultDispatcher = DispatchersHolder.DEFAULT;
        // The element pairs the dispatcher with a scope built on that same dispatcher, so work
        // launched there runs on DEFAULT.
        ScopeContextElement element = new ScopeContextElement(
                defaultDispatcher,
                kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(defaultDispatcher)
        );

        this.scopeElement = element;
        this.dispatcher = new DispatchHelper(repository, resources, defaultDispatcher);
    }

    @Override
    public final void close() {
        // Cancelling first stops this scope's coroutines before the repository and resources are
        // disposed.
        kotlinx.coroutines.CoroutineScopeKt.cancel(scopeElement.coroutineScope, null);
        repository.dispose();
        resources.dispose();
    }
}
