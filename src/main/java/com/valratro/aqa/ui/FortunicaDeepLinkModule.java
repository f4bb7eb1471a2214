package com.valratro.aqa.ui;

/**
 * Marker class that identifies application module containing deep link mapping.
 */
public class FortunicaDeepLinkModule {
}
