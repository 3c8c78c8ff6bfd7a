/*
 * Holds no state; its only member is a public constructor that takes no arguments.
 */
package com.brimevia.gameservice.service.provider;

/**
 * The game-service client's root service, registered with ServiceFactory.
 */
public class ServiceProvider {
    public ServiceProvider() {
    }
}
