/*
 * Checks that @TargetDataSource on secondName sends only that call to the "second" database.
 */
package com.torrifen.core;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.torrifen.ApiTestBase;
import com.torrifen.SecondDatabase;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class DataSourceTest extends ApiTestBase {

	@Autowired
	private SecondDatabase secondDatabase;

	@Test
	void targetDataSourceSwitchesTheDatabaseForThatCallOnly() {
		assertEquals("TORRIFEN", secondDatabase.defaultName());
		assertEquals("SECOND", secondDatabase.secondName());
		// The third call shows that the default database is back in use once the annotated method
		// returns.
		assertEquals("TORRIFEN", secondDatabase.defaultName());
	}
}
