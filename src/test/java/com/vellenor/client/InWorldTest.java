package com.vellenor.client;

import com.vellenor.client.module.ModuleManager;

import net.minecraft.class_310;

import org.junit.jupiter.api.BeforeEach;

/** Each test starts in the world with every module off. */
abstract class InWorldTest {
    protected class_310 client;
    protected ModuleManager modules;

    @BeforeEach
    void enterWorld() throws Exception {
        client = Game.inWorld();
        modules = ONClient.getInstance().getModuleManager();
    }
}
