/*
 * A Bukkit plugin that occasionally hides a gift chest near a moving player and lets admins tune
 * it by command. Each move event rolls against the configured Chance. On a hit it picks a nearby
 * air block and sets it to glowstone. Two delayed tasks later turn the block into a chest, title
 * it and fill it with random stacks drawn from the PossibleContents id list. onCommand reads and
 * rewrites the same Chance and PossibleContents config keys that the move handler and the fill
 * task read.
 */
package melberel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.server.v1_7_R1.TileEntityChest;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_7_R1.block.CraftChest;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class ChristmasPresents extends JavaPlugin implements Listener {

	/**
	 * Alternates between 1 and 2 across itemlist lines; as a field it keeps its value between
	 * commands, so a new listing starts with whichever colour comes next.
	 */
	public int color = 1;
	 
  public String version = "1.0.0";
  
	/**
	 * Used only to seed PossibleContents the first time the plugin is enabled.
	 */
	public List<Integer> defaults = new ArrayList<Integer>();
	

	@Override
	public void onEnable() {
		// Registers this plugin as its own listener so onMove receives PlayerMoveEvent.
		getServer().getPluginManager().registerEvents(this, this);
		if (!(getConfig().isSet("PossibleContents"))) {
			defaults.add(89);
			defaults.add(11);
			getConfig().set("PossibleContents", defaults);
			this.saveConfig();
			this.reloadConfig();
		}
		this.saveDefaultConfig();
	}
	

	public Location getGiftLocation(Location loc) {
		Random r = new Random();
		// random spans -1 to 20, so the first branch takes -1 to 9 and the second 10 to 20.
		int random = r.nextInt(22) - 1;
		if (random < 10) {
			// For example, random 6 moves the point to x+6 and z-3, since random / 2 uses integer
			// division.
			loc.setX(loc.getX() + random);
			loc.setZ(loc.getZ() - random / 2);
			// Climbs one block at a time until it reaches air, so the gift is placed on top of
			// whatever occupies the chosen column.
			while ((loc.getBlock().getType() != Material.AIR)) {
				loc.setY(loc.getY() + 1);
			}
			return loc;
		}
		else
		{
			// For example, random 14 moves the point to z+14 and x-7.
			loc.setZ(loc.getZ() + random);
			loc.setX(loc.getX() - random/2);
			while ((loc.getBlock().getType() != Material.AIR)) {
				loc.setY(loc.getY() + 1);
			}
			return loc;
		}
	}
	@EventHandler
	public void onMove(final PlayerMoveEvent event) {
		final Player p = event.getPlayer();
		int chance = getConfig().getInt("Chance");
		Random r = new Random();
		// Yields 1 to 1000 and spawns when at most Chance, so a Chance of 5 hits on 5 of 1000
		// moves.
		int random = r.nextInt(1000) + 1;
		// An oversized Chance is written back as 5 and no gift is rolled on that move.
		if (chance > 1000) {
			getConfig().set("Chance", 5);
			this.saveConfig();
			this.reloadConfig();
			getLogger().info(ChatColor.RED + "[ChristmasPresnts] Warning: Spawn chance was over 1000, Defaulting to 5 (Remember keep the numbers low!)");
		}
		else if (random <= chance) {
			p.sendMessage(ChatColor.DARK_RED + "[Christmas] " + ChatColor.GREEN + "Merry Christmas! A gift has been hidden in your area!");
			// The block is fixed here, and both delayed tasks below act on this same block.
			final Block b = p.getWorld().getBlockAt(getGiftLocation(p.getLocation()));
				b.setType(Material.GLOWSTONE);
			// Replaces the glowstone marker with a chest after 100 ticks.
			Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
				public void run() {
					b.setType(Material.CHEST);
				}
			}, 100L);
			// Runs after 150 ticks, after the 100-tick task, so the block is already a chest when
			// getState() is cast to Chest.
			Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
				public void run() {
					Chest c = (Chest)b.getState();
					CraftChest chest = (CraftChest)c;
					try {
						// Set the chest title through the underlying NMS tile entity.
						// getDeclaredField looks only at the exact runtime class, so the field has
						// to be declared there under this name.
						Field inventoryField = chest.getClass().getDeclaredField("chest");
						inventoryField.setAccessible(true);
						TileEntityChest teChest = (TileEntityChest)inventoryField.get(chest);
						String title = p.getName() + "'s Christmas Present";
						// The +2 allows for the two-character colour prefix. The suffix "'s
						// Christmas Present" is 20 characters, so a 10-character name gives 32 and
						// keeps the full title, while an 11-character name gives 33 and takes the
						// shorter one.
						if ((title.length() + 2) > 32) {
							teChest.a(ChatColor.DARK_RED + p.getName() + "'s Present");
						} else {
							teChest.a(ChatColor.DARK_RED + p.getName() + "'s Christmas Present");
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					Inventory inv = c.getInventory();
					@SuppressWarnings("unchecked")
					List<Integer> ids = (List<Integer>) getConfig().getList("PossibleContents");
					Random rand = new Random();
					// Picks 1 to ids.size() draws, or none from an empty PossibleContents list.
					int howMany = ids.isEmpty() ? 0 : rand.nextInt(ids.size()) + 1;
					for (int count = 0;count < howMany;count++) {
						int id = ids.get(rand.nextInt(ids.size()));
						// Each draw adds a stack of 1 to 64 items.
						int amount = rand.nextInt(64) + 1;
						inv.addItem(new ItemStack(id,amount));
					}
				}
			}, 150L);
		}
	}
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    if (cmd.getName().equalsIgnoreCase("christmas")) {
      // Players without christmas.admin only get the version line; a sender that is not a player
      // falls through to the subcommands below.
      if (!(sender.hasPermission("christmas.admin"))) {
        if (sender instanceof Player) {
          Player p = (Player)sender;
          p.sendMessage(ChatColor.DARK_RED + "[Christmas] " + ChatColor.GREEN + "By SnowyBuilder[FrostyCoder] Version: " + version);
          return true;
        }
      }
      else if (sender instanceof Player) {
        if (args.length == 0) {
          Player p = (Player)sender; 
          p.sendMessage(ChatColor.DARK_RED + "[Christmas] " + ChatColor.GREEN + "By SnowyBuilder[FrostyCoder] Version: " + version);
          p.sendMessage(ChatColor.GREEN + "Commands: ");
          p.sendMessage(ChatColor.DARK_RED + "/christmas chance [integer]");
          p.sendMessage(ChatColor.GREEN + "/christmas additem [id]");
          p.sendMessage(ChatColor.DARK_RED + "/christmas removeitem [id]");
          return true;
        }
      }
      // Guards the args[0] reads below for every sender that reaches this point with no arguments.
      if (args.length == 0) {
    	  return true;
      }
      //christmas itemlist
      if (args[0].equalsIgnoreCase("itemlist")) {
    	  sender.sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "List of items:");
    	  @SuppressWarnings("unchecked")
    	  List<Integer> contents = (List<Integer>) getConfig().getList("PossibleContents");
    	  for (int i : contents) {
    		  // Only one of the two branches runs per id, because each one flips color and then
    		  // continues.
    		  if (color == 1) {
    			  Material item = Material.getMaterial(i);
    			  sender.sendMessage(ChatColor.DARK_RED + "Item Name: " + item + " Item ID: " + i);
    			  color++;
    			  continue;
    		  }
    		  if (color == 2) {
    			  Material item = Material.getMaterial(i);
    			  sender.sendMessage(ChatColor.GREEN + "Item Name: " + item + " Item ID: " + i);
    			  color = color - 1;
    			  continue;
    		  }
    	  }
    	  return true;
      }
      if (args[0].equalsIgnoreCase("chance") && args.length == 2) {
    	  int chance = Integer.parseInt(args[1]);
    	  // Any value up to 1000 is stored as given, including zero or negatives; anything larger
    	  // is stored as 5.
    	  if (chance < 1001) {
    		  
    		  getConfig().set("Chance", chance);
    		  sender.sendMessage(ChatColor.DARK_RED + "[Christmas] " + ChatColor.GREEN + "Set chance to " + chance + "%");
    		  this.saveConfig();
    		  this.reloadConfig();
    		  return true;
    	  } else
    	  {
    		  sender.sendMessage(ChatColor.DARK_RED + "[Christmas] " + ChatColor.GREEN + "Set chance to " + "5" + "%");
    		  getConfig().set("Chance", 5);
    		  this.saveConfig();
    		  this.reloadConfig();
    		  return true;
    		  
    	  }
      }
      if (args[0].equalsIgnoreCase("reload") && args.length == 1) {
    	  sender.sendMessage(ChatColor.DARK_RED + "[Christmas] " + ChatColor.GREEN + "Reloaded!");
    	  this.reloadConfig();
    	  return true;
      }
      if (args[0].equalsIgnoreCase("additem") && args.length == 2) {
    	  int id = Integer.parseInt(args[1]);
    	  @SuppressWarnings("unchecked")
		List<Integer> ids = (List<Integer>) getConfig().getList("PossibleContents");
    	  // Rejects duplicates first, then ids for which Material.getMaterial returns null.
    	  if ((ids.contains(id))) {
    		  sender.sendMessage(ChatColor.DARK_RED + "[Christmas] " + ChatColor.GREEN + "" + Material.getMaterial(id) + " was already on the list / it is not a valid item!");
    		  return true;
    	  }
    	  if (Material.getMaterial(id) == null) {
    		  sender.sendMessage(ChatColor.DARK_RED + "[Christmas] " + ChatColor.GREEN + "" + Material.getMaterial(id) + " was already on the list / it is not a valid item!");
    		  return true;
    	  }
    	  else
    	  {
		ids.add(id);
		getConfig().set("PossibleContents", ids);
		sender.sendMessage(ChatColor.DARK_RED + "[Christmas] " + ChatColor.GREEN + "Added " + Material.getMaterial(id) + ".");
		this.saveConfig();
		this.reloadConfig();
		return true;
    	  }
      }
      if (args[0].equalsIgnoreCase("removeitem") && args.length == 2) {
    	  int id = Integer.parseInt(args[1]);
    	  @SuppressWarnings("unchecked")
		List<Integer> ids = (List<Integer>) getConfig().getList("PossibleContents");
    	  if (!(ids.contains(id))) {
    		  sender.sendMessage(ChatColor.DARK_RED + "[Christmas] " + ChatColor.GREEN + "" + Material.getMaterial(id) + " was not a possible item.");
    		  return true;
    	  }
    	  if (Material.getMaterial(id) == null) {
    		  sender.sendMessage(ChatColor.DARK_RED + "[Christmas] " + ChatColor.GREEN + "" + Material.getMaterial(id) + " was not a possible item.");
    		  return true;
    	  }
    	  else
    	  {
		// indexOf followed by remove(int) removes the first matching entry by its position,
		// because passing the int id straight to remove would treat it as an index.
		int index = ids.indexOf(id);
		ids.remove(index);
		getConfig().set("PossibleContents", ids);
		sender.sendMessage(ChatColor.DARK_RED + "[Christmas] " + ChatColor.GREEN + "Removed " + Material.getMaterial(id) + ".");
		this.saveConfig();
		this.reloadConfig();
		return true;
		}
      } 
      // Unknown subcommands and wrong argument counts still return true.
      return true;
    }
    // false is returned only for commands other than christmas.
    return false;
  }
}
