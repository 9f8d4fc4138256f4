package com.valletia.gov.tdcptourism.network;

import java.io.Serializable;

/**
 * Error slot of ServerResponse; nothing stores one, so it carries no data.
 */
public class ApiError implements Serializable {
}
