// Stand-in for Fabric API's LootTableSource: the host's tables are all vanilla ones.
package net.fabricmc.fabric.api.loot.v2;

public enum LootTableSource { VANILLA }
