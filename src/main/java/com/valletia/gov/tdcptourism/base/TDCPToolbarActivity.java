/*
 * Empty AppCompatActivity subclass with no behavior of its own.
 */
package com.valletia.gov.tdcptourism.base;

import androidx.appcompat.app.AppCompatActivity;

public class TDCPToolbarActivity extends AppCompatActivity {
}
